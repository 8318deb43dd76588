/*
 * Shows a side-by-side spec comparison of goods, kept as two lists, bikes and electric vehicles,
 * that are fetched from the server. onResume resets both lists and calls getCompare(0), whose
 * success handler stores the bike list and then requests the electric list. Only that second
 * response calls showCompare, which picks the panel, hands the chosen list to the adapter and
 * calls setTitleLv to build the left-hand row titles. setTitleLv also finds the rows whose values
 * match across all goods and leaves them out when duplicatedHidden is set. showType, both lists
 * and their key arrays are shared by these steps and by the adapter's callbacks.
 */
package com.galbevel.guide.ui.activity.goods;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.galbevel.guide.AppApplication;
import com.galbevel.guide.R;
import com.galbevel.guide.adapter.CompareListAdapter;
import com.galbevel.guide.model.Compare;
import com.galbevel.guide.model.Goods;
import com.galbevel.guide.model.Guidance;
import com.galbevel.guide.net.ServerUrl;
import com.galbevel.guide.ui.activity.base.BaseGuideActivity;
import com.galbevel.guide.ui.widget.listview.HorizontalListView;
import com.galbevel.guide.ui.widget.listview.VerticalScrollView;
import com.galbevel.guide.ui.widget.toolbar.GoodsCompareToolBar;
import com.galbevel.guide.utils.DensityUtil;
import com.galbevel.guide.utils.Utility;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Description:商品对比图
 */
public class GoodsContrastActivity extends BaseGuideActivity {

    private CompareListAdapter adapter;
    private int showType;//单车:0,电瓶车:1
    private List<Compare> bikeList = new ArrayList<>();//单车列表
    private List<Compare> electricList = new ArrayList<>();//电瓶车列表
    /**
     * Row titles from the server's keys, kept per type; setTitleLv takes title i for value row i,
     * so their order must match the rows in each Compare's list.
     */
    private JSONArray electricKeyArray;
    private JSONArray bikeKeyArray;
    GoodsCompareToolBar toolBar;
    LinearLayout titleLv;
    LinearLayout llBase;
    HorizontalListView goodsLv;
    LinearLayout noDuibiLl;
    VerticalScrollView scrollView;
    TextView bikeCompareTv;
    TextView electricCompareTv;
    LinearLayout llSelectType;
    ImageView ivFinger;
    TextView toGoodsTypeTv;

    /**
     * Set when a list first reaches fingerCount items and cleared by the first touch scroll of
     * goodsLv; showCompare shows or clears the finger image from these flags.
     */
    private boolean isBikeShowFinger = false;//单车对比是否展示移动图标
    private boolean isElectricShowFinger = false;//电瓶车对比是否展示手指移动标识
    /**
     * Item count at which the swipe hint starts: 3 in portrait, 5 in landscape, and also passed to
     * the adapter.
     */
    private int fingerCount = 3;

    private boolean duplicatedHidden = false;//隐藏重复型号
    private boolean duplicateClicked = false;//隐藏重复型号点击了
    /**
     * Row positions whose values are equal for every compared item; each setTitleLv call refills
     * it.
     */
    private List<Integer> sameItemIndex = new ArrayList<>();//包含重复型号的index

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_contrast;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.to_goods_type_tv:
                finish();
                break;
            // Switching to bikes reruns the whole chain, because getCompare(0) also reloads the
            // electric list before drawing, while switching to electric reloads only that list.
            // The early return stops a tap on the tab already selected from refetching.
            case R.id.bike_compare_tv:
                if (showType == 0)
                    return;
                showType = 0;
                bikeCompareTv.setTextColor(getResources().getColor(R.color.blue));
                electricCompareTv.setTextColor(getResources().getColor(R.color.blackLight));
                getCompare(0);
                break;
            case R.id.electric_compare_tv:
                if (showType == 1)
                    return;
                bikeCompareTv.setTextColor(getResources().getColor(R.color.blackLight));
                electricCompareTv.setTextColor(getResources().getColor(R.color.blue));
                showType = 1;
                getCompare(1);
                break;
            // Reads the checkbox into duplicatedHidden and reloads from the bike request, so both
            // lists and the title rows are rebuilt with the new setting.
            case R.id.cb_hide_same_spec:
                duplicatedHidden = toolBar.cbHideSameSpec.isChecked();
                duplicateClicked = true;
                getCompare(0);
                break;
        }
    }

    @Override
    public void bindListener() {
        bikeCompareTv.setOnClickListener(this);
        electricCompareTv.setOnClickListener(this);
        toolBar.cbHideSameSpec.setOnClickListener(this);
        toGoodsTypeTv.setOnClickListener(this);
        // A touch scroll of the goods list clears both hint flags and the finger image, so the
        // hint stays hidden until a list again first reaches fingerCount.
        goodsLv.setOnScrollStateChangedListener(state -> {
            Log.i(TAG, "onScrollStateChanged");
            if (state == HorizontalListView.OnScrollStateChangedListener.ScrollState.SCROLL_STATE_TOUCH_SCROLL) {
                Log.i(TAG, "SCROLL_STATE_TOUCH_SCROLL");
                isBikeShowFinger = false;
                isElectricShowFinger = false;
                ivFinger.setImageDrawable(null);
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Keeps fingerCount in line with the new orientation and passes it to the adapter, which
        // initData creates.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            fingerCount = 5;
        } else {
            fingerCount = 3;
        }
        adapter.setFingerCount(fingerCount);
    }

    @Override
    public void initData() {
        // The starting tab comes from the intent and defaults to bikes (0); onRestoreInstanceState
        // may replace it before onResume starts the first fetch.
        showType = getIntent().getIntExtra("showType", 0);

        // Puts focus on the base layout, so no child view holds it when the screen opens.
        llBase.setFocusable(true);
        llBase.setFocusableInTouchMode(true);
        llBase.requestFocus();

        // onNull sets the current type's list to null, so showCompare falls into its one-list
        // branch and shows the other type; onChange just redraws with the lists as they stand.
        adapter = new CompareListAdapter(mContext, new CompareListAdapter.NullListener() {
            @Override
            public void onNull() {
                if (showType == 0) {
                    bikeList = null;
                } else {
                    electricList = null;
                }
                showCompare();
            }

            @Override
            public void onChange() {
                showCompare();
            }
        });
        goodsLv.setAdapter(adapter);

        // fingerCount starts at 3, so only landscape needs a change here; onConfigurationChanged
        // handles later rotations.
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            fingerCount = 5;
        }
        adapter.setFingerCount(fingerCount);
        adapter.setDuplicatedHidden(duplicatedHidden);
        // The animation runs from the start, but the hint is seen only while showCompare has set
        // the finger drawable on ivFinger.
        moveFinger();//展示手指动画
        if (AppApplication.isGuideMode()){
            guidanceHeadView.setVisibility(View.VISIBLE);
        }else{
            guidanceHeadView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // New empty lists on each resume make the first load that has at least fingerCount items
        // count as reaching the threshold, so the hint can come back after returning to the
        // screen.
        bikeList=new ArrayList<>();
        electricList=new ArrayList<>();
        getCompare(0);
    }

    /**
     * 获取车型对比列表(0普通车,请求type=1;1电瓶车,请求type=2)
     */
    private void getCompare(int type) {

        // The request type is one higher than the argument, so 0 sends "1" and 1 sends "2". Guide
        // mode adds u_type 2 and the guide's ids; otherwise u_type is 1.
        HashMap<String, String> params = new HashMap<>();
        params.put("shopno", AppApplication.getShopNo());
        params.put("type", type == 0 ? "1" : "2");
        if (AppApplication.isGuideMode()) {
            params.put("u_type", "2");
            Guidance guideInfo = AppApplication.getGuideInfo();
            params.put("guide_id", guideInfo.getId());
            params.put("userid", guideInfo.getUserId());
        } else {
            params.put("u_type", "1");
        }
        // The error handler only shows a toast, so a failed request ends the chain without a
        // redraw.
        getDataFromServer(Request.Method.POST, ServerUrl.APP_COMPARE_GOODS_LISTS, params, JSONObject.class, response -> {
            if (response.optInt("status") == 1) {

                JSONObject jsonObject = response.optJSONObject("data");
                JSONArray compareGoodsArray = jsonObject.optJSONArray("compare_goods");
                JSONArray goodsArray = jsonObject.optJSONArray("goods");
                JSONArray listArray = jsonObject.optJSONArray("list");


                // The duplicate rows themselves are worked out in setTitleLv, from the goods shown.
                if (!Utility.isEmptyList(listArray)) {
                    // Hands the adapter the sameItemIndex left by the last setTitleLv, together
                    // with the current hiding flag.
                    adapter.setSameItemIndexAndDuplicatedHidden(sameItemIndex, duplicatedHidden);
                }

                if (type == 0) {
                    bikeKeyArray = response.optJSONObject("data").optJSONArray("keys");
                } else {
                    electricKeyArray = response.optJSONObject("data").optJSONArray("keys");
                }

                List<Compare> compares = new ArrayList<>();
                for (int i = 0; i < compareGoodsArray.length(); i++) {
                    Compare compare = new Compare();
                    JSONObject object = compareGoodsArray.optJSONObject(i);
                    compare.setId(object.optString("id"));
                    // goods[i] is paired with compare_goods[i] by position. A missing goods[i]
                    // gives the compare null goods.
                    compare.setGoods(new Gson().fromJson(String.valueOf(goodsArray.optJSONObject(i)), Goods.class));
                    // Each row of list holds one value per compared item, so item i takes column
                    // i. For example, rows [["a","b"],["c","d"]] give item 0 ["a","c"] and item 1
                    // ["b","d"].
                    List<String> list = new ArrayList<>();
                    for (int j = 0; j < listArray.length(); j++) {
                        list.add(listArray.optJSONArray(j).optString(i));
                    }
                    compare.setList(list);
                    compares.add(compare);
                }

                if (type == 0) {
                    // The hint turns on only when the count crosses fingerCount. With fingerCount
                    // 3, a previous size of 2 and a new size of 3 set the flag, while a size of 3
                    // after 3 leaves the flag as it was.
                    if ((bikeList == null || bikeList.size() < fingerCount) && compares.size() >= fingerCount) {//对比列表第一次达到fingerCount个，需要展示手指动画
                        isBikeShowFinger = true;
                    }
                    bikeList = compares;
                    // Bike results are not drawn yet; the electric request runs next, and its
                    // handler calls showCompare once both lists are in place.
                    getCompare(1);
                } else {
                    if ((electricList == null || electricList.size() < fingerCount) && compares.size() >= fingerCount) {//对比列表第一次达到fingerCount个，需要展示手指动画滑动
                        isElectricShowFinger = true;
                    }
                    electricList = compares;
                    showCompare();
                }

            } else {
                // A non-success status marks that type as having no comparison (null) and still
                // continues the chain, so showCompare runs even when the bike request fails.
                if (type == 0) {
                    bikeList = null;
                    getCompare(1);
                } else {
                    electricList = null;
                    duplicateClicked = false;
                    showCompare();
                }
            }
        }, error -> showToast("网络异常"));
    }

    /**
     * 显示列表数据
     */
    private void showCompare() {

        // When both sides are empty, the no-comparison panel is shown and the selector and table
        // are hidden.
        if (Utility.isEmptyList(bikeList) && Utility.isEmptyList(electricList)) {
            noDuibiLl.setVisibility(View.VISIBLE);
            llSelectType.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
        } else if (bikeList == null || electricList == null) {//bikeList和electricList中有一个为空
            noDuibiLl.setVisibility(View.GONE);
            llSelectType.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);

            if (bikeList != null) {
                showType = 0;
                setTitleLv(bikeKeyArray, bikeList);
                adapter.setList(bikeList);
                if (isBikeShowFinger)
                    ivFinger.setImageResource(R.drawable.iv_finger);
                else
                    ivFinger.setImageResource(0);
            } else {
                showType = 1;
                setTitleLv(electricKeyArray, electricList);
                adapter.setList(electricList);
                if (isElectricShowFinger)
                    ivFinger.setImageResource(R.drawable.iv_finger);
                else
                    ivFinger.setImageResource(0);
            }
        } else {
            // With both lists present, the selector is shown and showType picks which list and
            // keys to draw, with the tab colours reset to match.
            noDuibiLl.setVisibility(View.GONE);
            llSelectType.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
            if (showType == 0) {
                bikeCompareTv.setTextColor(getResources().getColor(R.color.blue));
                electricCompareTv.setTextColor(getResources().getColor(R.color.blackLight));
                setTitleLv(bikeKeyArray, bikeList);
                adapter.setList(bikeList);
                if (isBikeShowFinger)
                    ivFinger.setImageResource(R.drawable.iv_finger);
                else
                    ivFinger.setImageResource(0);
            } else {
                bikeCompareTv.setTextColor(getResources().getColor(R.color.blackLight));
                electricCompareTv.setTextColor(getResources().getColor(R.color.blue));
                setTitleLv(electricKeyArray, electricList);
                adapter.setList(electricList);
                if (isElectricShowFinger)
                    ivFinger.setImageResource(R.drawable.iv_finger);
                else
                    ivFinger.setImageResource(0);
            }
        }

    }

    /**
     * 设置标题
     */
    private void setTitleLv(JSONArray jsonArray, List<Compare> list) {
        // The title count follows the first item's row count, not the length of jsonArray, and an
        // empty list yields no titles.
        List<String> titleList = new ArrayList<>();
        if (list.size() > 0) {
            for (int i = 0; i < list.get(0).getList().size(); i++) {
                titleList.add(jsonArray.optString(i));
            }
        }
        //判断是否有对比项中有重复项
        sameItemIndex.clear();
        // A row counts as duplicate when its set of values has a single entry and there is more
        // than one item, for example "26" and "26" across two items. A single item never marks
        // duplicates. Every Compare needs at least titleList.size() rows.
        for (int i = 0; i < titleList.size(); i++) {
            Set<String> set = new HashSet<>();
            for (Compare compare : list) {
                set.add(compare.getList().get(i));
            }
            if (set.size() == 1 && list.size() > 1) {//该项所有值都相同
                sameItemIndex.add(i);
            }
        }
        // Old rows are removed before the early return, so an empty list leaves the title column
        // blank.
        titleLv.removeAllViews();
        if (titleList.size() < 1) return;

        // The title column is built in this order: a 1px border line, a header cell whose detail
        // button is INVISIBLE so it still takes its space, a price row, then one row per key.
        View view = new View(mContext);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        view.setBackgroundColor(getResources().getColor(R.color.border));
        titleLv.addView(view);

        LinearLayout headView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_goods_compare2, titleLv, false);
        headView.findViewById(R.id.ll_goods_detail_btn).setVisibility(View.INVISIBLE);
        titleLv.addView(headView);

        LinearLayout priceView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_goods_compare, titleLv, false);
        TextView contentTv1 = priceView.findViewById(R.id.content_tv);
        contentTv1.setText("价格");
        titleLv.addView(priceView);

        for (int i = 0; i < titleList.size(); i++) {

            LinearLayout itemView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_goods_compare, titleLv, false);
            // A row is left out only when it is a duplicate, duplicatedHidden is set and more than
            // one item is shown.
            if (Utility.isEmptyList(sameItemIndex) || !sameItemIndex.contains(i) || !duplicatedHidden || list.size() <= 1) {//非重复项||不隐藏重复项||list.size()<=1 时显示
                TextView contentTv = itemView.findViewById(R.id.content_tv);
                contentTv.setText(titleList.get(i));
                titleLv.addView(itemView);
            }
        }
    }

    /**
     * 手指移动动画
     */
    private void moveFinger() {
        // Slides the finger 150dp to the left over 2 seconds and repeats without end; with fill
        // disabled, each cycle starts back at its origin.
        Animation translateAnimation = null;
        int fromXDelta = 0;
        int toXDelta = 0;
        int fromYDelta = 0;
        int toYDelta = 0;

        translateAnimation = new TranslateAnimation(fromXDelta, toXDelta - DensityUtil.dip2px(mContext, 150), fromYDelta, toYDelta);
        translateAnimation.setDuration(2000);
        ivFinger.setAnimation(translateAnimation);
        translateAnimation.setFillEnabled(false);
        translateAnimation.setFillAfter(false);
        translateAnimation.setRepeatCount(Animation.INFINITE);// 设置循环
        translateAnimation.startNow();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the tab and the hide setting are saved, since onResume fetches the lists again.
        outState.putInt("showType", showType);
        outState.putBoolean("duplicatedHidden", duplicatedHidden);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs before onResume, so the restored tab and hide setting are in place when the
        // reload draws.
        showType = savedInstanceState.getInt("showType");
        duplicatedHidden = savedInstanceState.getBoolean("duplicatedHidden");
    }


}
