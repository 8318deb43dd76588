/*
 * Shows a shop's goods as a paged list, fetched by POST with the shop number, sort order, page,
 * keyword, price range and category as parameters. Filter choices come back from
 * GoodsFiltrateActivity through a shared map on AppApplication, which this screen reads in
 * onActivityResult and clears on reset and in onDestroy. One response handler either replaces the
 * list for page 1 or appends later pages. Corner buttons open home, footprints, comparison and
 * guide screens, and onResume refreshes the comparison count badge. Guide mode, read once in
 * initData, changes the footprint extras, the count request and which header and button are
 * visible.
 */
package com.galbevel.guide.ui.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.galbevel.guide.AppApplication;
import com.galbevel.guide.R;
import com.galbevel.guide.adapter.Goods2Adapter;
import com.galbevel.guide.model.Goods2;
import com.galbevel.guide.model.Guidance;
import com.galbevel.guide.model.list.Goods2List;
import com.galbevel.guide.model.options.GoodsType3;
import com.galbevel.guide.net.ServerUrl;
import com.galbevel.guide.ui.activity.base.BaseListActivity;
import com.galbevel.guide.ui.activity.guide.GuideActivity;
import com.galbevel.guide.ui.activity.main.MainActivity;
import com.galbevel.guide.ui.activity.mine.FootmarkListActivity;
import com.galbevel.guide.ui.dialog.SelectGoodsTypeDialog;
import com.galbevel.guide.ui.widget.textview.IconFontTextView;
import com.galbevel.guide.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 商品列表
 */
public class GoodsListActivity extends BaseListActivity {
	/**
	 * These view fields are package-private, not private, so the binder in this package can assign
	 * them.
	 */
	TextView searchTypeTv;
	LinearLayout searchTypeLl;
	IconFontTextView tvIconGoodsFiltrate;
	TextView tvLblGoodsFiltrate;
	LinearLayout llGoodsFiltrate;
	RecyclerView listView;
	LinearLayout noMoreLl;
	NestedScrollView scrollView;

	private Goods2Adapter adapter;

	/**
	 * queryCategory and both query prices hold the active filter, and they are null when no filter
	 * is set. categoryId is the category passed in by the launching intent.
	 */
	private String queryCategory, queryPriceMax, queryPriceMin, categoryId;
	LinearLayout llCornerGobackHome;
	IconFontTextView tvIconBtnFootmark;
	LinearLayout llCornerMarkFootmark;
	IconFontTextView tvIconBtnCompare;
	TextView tvIconCompareCount;
	LinearLayout llCornerMarkCompare;
	IconFontTextView tvIconBtnGuide;
	LinearLayout llCornerMarkGuide;
	//导购模式
	private boolean isGuideMode=false;


	/**
	 * Builds request parameters from the current state and sends them through
	 * searchGoodsListByParams. Keyword and prices are added only when non-empty.
	 */
	@Override
	public void getList(int page) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("shopno", AppApplication.getShopNo());
		if (!StringUtils.isEmpty(search))
			map.put("keyword", search);
		map.put("sort", "" + selectType);
		map.put("page", page + "");
		if (!StringUtils.isEmpty(queryPriceMin))
			map.put("min_price", queryPriceMin);
		if (!StringUtils.isEmpty(queryPriceMax))
			map.put("max_price", queryPriceMax);
		// A category picked in the filter wins over the launching category, so for example "12"
		// from the filter is sent even when the intent passed "5".
		if (!StringUtils.isEmpty(queryCategory)) {
			map.put("category_id", queryCategory);
		} else if (!StringUtils.isEmpty(categoryId))
			map.put("category_id", categoryId);
		searchGoodsListByParams(map);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_type_ll:// 搜索方式
			SelectGoodsTypeDialog.newInstance(selectType, this).show(
					getSupportFragmentManager());
			break;
		case R.id.ll_goods_filtrate:
			// Any non-null filter field counts as an active filter. In that case a tap clears the
			// filter instead of opening the filter screen.
			if (queryCategory == null && queryPriceMax == null
					&& queryPriceMin == null) {
				startActivityForResult(new Intent(this,
						GoodsFiltrateActivity.class), 10000);
			} else {
				// Resetting the icon and label to black_dark marks the filter as off.
				tvIconGoodsFiltrate.setTextColor(getResources().getColor(
						R.color.black_dark));
				tvLblGoodsFiltrate.setTextColor(getResources().getColor(
						R.color.black_dark));
				if (AppApplication.getInstance().getGoodsFiltrateMap() != null)
					AppApplication.getInstance().getGoodsFiltrateMap().clear();
				queryCategory = null;
				queryPriceMax = null;
				queryPriceMin = null;
				// Page is reset to 1 so the reload replaces the list instead of appending to it.
				page = 1;
				getList(page);
			}
			break;
		case R.id.ll_corner_goback_home:
			// CLEAR_TASK together with NEW_TASK removes every activity in the task, leaving
			// MainActivity alone.
			AppApplication.setGoHome(true);
			Intent intent = new Intent(mContext, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			break;
		case R.id.ll_corner_mark_footmark:// 我的足迹
			Intent intentFootmark = new Intent(mContext,
					FootmarkListActivity.class);
			// In guide mode the footprint screen receives type "1" and the guided customer's user
			// id. Otherwise it receives only type "2".
			if (isGuideMode) {
				intentFootmark.putExtra("type", "1");
				intentFootmark.putExtra("customerId", AppApplication.getGuideInfo().getUserId());
			}else {
				intentFootmark.putExtra("type", "2");
			}
			startActivity(intentFootmark);
			break;
		case R.id.ll_corner_mark_compare:// 商品对比
			startActivity(new Intent(mContext, GoodsContrastActivity.class));
			break;
		case R.id.ll_corner_mark_guide:// 我的导购
			startActivity(new Intent(this, GuideActivity.class));
			break;
		case R.id.tv_icon_btn_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void init() {
	}

	/**
	 * Shared response path for list loads. Whether the data replaces or extends the adapter
	 * depends on the page field at the time the response arrives.
	 */
	private void searchGoodsListByParams(HashMap<String, String> map) {
		getDataFromServer(Request.Method.POST, ServerUrl.GET_GOODS_LIST, map, Goods2List.class,
				response -> {
					// On page 1 the adapter is replaced and finishRefresh runs. Later pages are
					// appended and end with finishRefreshLoadMore.
					if (page == 1) {
						// This branch runs only for the default sort 0 with no keyword and a
						// non-empty first page.
						if (selectType == 0 && StringUtils.isEmpty(search)
								&& response.getData().size() > 0) {
							Intent intent = new Intent(mContext, GoodsActivity.class);
							String goods_ids = "";
							int j = 0;
							// i and j advance together, so j <= 4 caps the loop at the first five
							// items. For items a, b, c the ids become "a,b,c".
							for (int i = 0; j <= 4
									&& i < response.getData().size(); i++, j++) {
								Goods2 goods2 = response.getData().get(i);
								goods2.setRexiao(true);
								if (StringUtils.isEmpty(goods_ids)) {
									goods_ids = goods2.getGoods_id();
								} else {
									goods_ids += "," + goods2.getGoods_id();
								}
							}
							intent.putExtra("ids", goods_ids);
							startService(intent);
						}
						// Page 1 replaces the whole list, including the items just flagged with
						// setRexiao.
						adapter.setList(response.getData());
						finishRefresh();
					} else {
						adapter.addList(response.getData());
						finishRefreshLoadMore();
					}
					// A page with fewer than 10 items is taken as the last, so the no-more row is
					// shown. A full page of 10 or more hides it.
					if (response.getData().size() < 10) {
						noMoreLl.setVisibility(View.VISIBLE);
					} else {
						noMoreLl.setVisibility(View.GONE);
					}
				}, error -> showToast("网络异常"));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only resultCode is matched here, and requestCode is ignored. Any other result leaves the
		// list unchanged.
		switch (resultCode) {
		case 9999:
			if (data.getBooleanExtra("GoodsFiltered", false)) {
				tvIconGoodsFiltrate.setTextColor(getResources().getColor(
						R.color.main_color));
				tvLblGoodsFiltrate.setTextColor(getResources().getColor(
						R.color.main_color));
			} else {
				tvIconGoodsFiltrate.setTextColor(getResources().getColor(
						R.color.black_dark));
				tvLblGoodsFiltrate.setTextColor(getResources().getColor(
						R.color.black_dark));
			}
			// Builds its own parameter map instead of calling getList, so neither the keyword nor
			// the launching category is sent.
			page = 1;
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("shopno", AppApplication.getShopNo());
			map.put("sort", "" + selectType);
			map.put("page", "" + page);
			Map<String, Object> goodsMap = AppApplication.getInstance()
					.getGoodsFiltrateMap();
			// The category filter is updated only when the chosen type has a non-empty id.
			GoodsType3 goodsType3 = (GoodsType3) goodsMap.get("goodsType3");
			if (goodsType3 != null && !StringUtils.isEmpty(goodsType3.getId())) {
				queryCategory = goodsType3.getId();
				map.put("category_id", goodsType3.getId());
			}
			Float priceLeft = (Float) goodsMap.get("priceLeft");
			Float priceRight = (Float) goodsMap.get("priceRight");
			String[] prices = getResources().getStringArray(R.array.priceRange);
			// Slider values scale to an index with value*8/100, truncated. For example 37.5 gives
			// 3.0, so index 3, and 100 gives 8.
			int leftIndex = (int) (priceLeft * 8 / 100), rightIndex = (int) (priceRight * 8 / 100);
			// Prices are sent only when the right index is above 0. A right index of 8 or more
			// maps to Integer.MAX_VALUE, meaning no upper limit.
			if (rightIndex > 0) {
				if (leftIndex < 8) {
					map.put("min_price", queryPriceMin = prices[leftIndex]);
				}
				if (rightIndex < 8) {
					queryPriceMax = 	prices[rightIndex];
				} else {
					queryPriceMax = String.valueOf(Integer.MAX_VALUE);
				}
				map.put("max_price", queryPriceMax);

			}
			// The keyword and launching category are cleared so that later getList calls use only
			// the filter values.
			search = "";
			toobar.searchEt.setText("");
			categoryId = null;
			searchGoodsListByParams(map);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the shared map stops a later goods list from starting with this screen's
		// filter.
		if (AppApplication.getInstance().getGoodsFiltrateMap() != null)
			AppApplication.getInstance().getGoodsFiltrateMap().clear();
	}

	@Override
	public void bindListener() {
		llGoodsFiltrate.setOnClickListener(this);
		searchTypeLl.setOnClickListener(this);
		llCornerMarkCompare.setOnClickListener(this);
		llCornerMarkFootmark.setOnClickListener(this);
		llCornerMarkGuide.setOnClickListener(this);
		llCornerGobackHome.setOnClickListener(this);
		// Only an Enter key-down event triggers a search and hides the keyboard. Returning true
		// consumes the event, and other actions fall through.
		toobar.searchEt.setOnEditorActionListener((v, actionId, event) -> {
			if (event != null&& KeyEvent.KEYCODE_ENTER == event.getKeyCode()
					&& KeyEvent.ACTION_DOWN == event.getAction()) {
					onSearch(toobar.searchEt.getText().toString());
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(toobar.searchEt.getWindowToken(), 0);
				return true;
			}
			return false;
		});
	}

	private void getCompareCount() {
		HashMap<String, String> map = new HashMap<>();
		map.put("shopno", AppApplication.getShopNo());
		// Guide mode sends u_type "2" with the guide's id and user id. Otherwise only u_type "1"
		// is sent.
		if (isGuideMode) {
			Guidance guidance = AppApplication.getGuideInfo();
			map.put("u_type", "2");
			map.put("guide_id", guidance.getId());
			map.put("userid", guidance.getUserId());
		} else {
			map.put("u_type", "1");
		}
		getDataFromServer(Request.Method.POST, ServerUrl.APP_GET_COMPARE_COUNT, map, JSONObject.class,
				response -> {
					// A status other than 1 shows the server's msg. A missing data object leaves
					// num at 0.
					if (response.optInt("status") == 1) {
						int num = 0;
						JSONObject jsonObject = response.optJSONObject("data");
						if (jsonObject != null) {
							num = jsonObject.optInt("num");
						}
						// INVISIBLE keeps the badge's space in the layout when the count is 0 or
						// below.
						if (num > 0) {
							tvIconCompareCount.setVisibility(View.VISIBLE);
							tvIconCompareCount.setText(String.valueOf(num));
						} else {
							tvIconCompareCount.setVisibility(View.INVISIBLE);
						}
					} else {
						showToast(response.optString("msg"));
					}
				}, error -> showToast("网络异常"));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the badge reflects changes made on screens such as the
		// comparison view.
		getCompareCount();
	}

	@Override
	public void initData() {
		super.initData();
		// The launching category is read here, before any list request is made.
		categoryId = getIntent().getStringExtra("id");
		// Nested scrolling is disabled because the list sits inside scrollView.
		listView.setNestedScrollingEnabled(false);
		listView.setHasFixedSize(true);
		adapter = new Goods2Adapter(mContext);
		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,
				LinearLayoutManager.VERTICAL, false);
		listView.setLayoutManager(layoutManager);
		listView.setAdapter(adapter);
		// Guide mode shows guidanceHeadView and hides the guide corner button, using INVISIBLE so
		// the row keeps its layout.
		isGuideMode = AppApplication.isGuideMode();
		if (isGuideMode){
			guidanceHeadView.setVisibility(View.VISIBLE);
			llCornerMarkGuide.setVisibility(View.INVISIBLE);
		}else{
			guidanceHeadView.setVisibility(View.GONE);
			llCornerMarkGuide.setVisibility(View.VISIBLE);
		}

	}

	private void resetSearchType() {
		// Maps selectType 0 to 4 to the sort label. Any other value leaves the label text
		// unchanged.
		switch (selectType) {
		case 0:// 人气
			searchTypeTv.setText("人气");
			break;
		case 1:// 销量
			searchTypeTv.setText("销量");
			break;
		case 2:// 新品
			searchTypeTv.setText("新品");
			break;
		case 3:// 价格升序
			searchTypeTv.setText("价格升序");
			break;
		case 4:// 价格降序
			searchTypeTv.setText("价格降序");
			break;
		default:
			break;
		}
	}

	@Override
	public void onSelectType(int index) {
		// The label is refreshed from selectType after super.onSelectType has handled the index.
		super.onSelectType(index);
		resetSearchType();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_goods_list;
	}
}
