/*
 * Shows one goods item, fetched by the goods_id extra of the launching intent, and lets the user
 * like it, open a store sheet for it, or add it to a comparison. initData sends three POSTs: goods
 * info, like count and a trace log. Only the goods-info response fills goods and calls
 * renderScreen, which builds the image banner, the price, name and description, and the
 * detail/parameter tabs. Pull-to-refresh reruns initData. The bound view fields are only usable
 * after super.onCreate has filled them, which onCreate depends on when it touches refresh.
 */
package com.galbevel.guide.ui.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.galbevel.guide.AppApplication;
import com.galbevel.guide.R;
import com.galbevel.guide.adapter.ViewPagerAdapter;
import com.galbevel.guide.model.Goods;
import com.galbevel.guide.model.Guidance;
import com.galbevel.guide.model.Parameter;
import com.galbevel.guide.net.ServerUrl;
import com.galbevel.guide.ui.activity.base.BaseActivity;
import com.galbevel.guide.ui.dialog.BottomPopUpGoodsInfoDialog;
import com.galbevel.guide.ui.dialog.DuibiDialog;
import com.galbevel.guide.ui.dialog.ImageDialog;
import com.galbevel.guide.ui.fragment.GoodsInfoFragment;
import com.galbevel.guide.ui.fragment.GoodsParamFragment;
import com.galbevel.guide.ui.widget.custom.GlideImageLoader;
import com.galbevel.guide.ui.widget.layout.MyMaterialRefreshLayout;
import com.galbevel.guide.ui.widget.textview.IconFontTextView;
import com.galbevel.guide.ui.widget.toolbar.GoodsToolBar;
import com.galbevel.guide.ui.widget.viewpager.CustomViewPager;
import com.galbevel.guide.utils.StringUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class GoodsActivity extends BaseActivity {

    /**
     * These fields are filled by GoodsActivity$$ViewBinder.bind and set to null by its unbind.
     * They must stay non-private for that class to assign them.
     */
    LinearLayout llGoodsLikeBtn;
    IconFontTextView tvGoodsLikeIcon;
    TextView tvGoodsLikeBtn;
    LinearLayout llGoodsStoreBtn;
    Banner ivGoodsInfoPic;
    TabLayout tlGoodsDetailTab;
    CustomViewPager vpGoodsDetailTab;
    TextView tvGoodsBtnCompare;
    LinearLayout tvIconBtnBack;
    TextView tvGoodsPrice;
    TextView tvGoodsPrice2;
    TextView tvGoodsName;
    TextView tvGoodsDesc;
    MyMaterialRefreshLayout refresh;
    GoodsToolBar toolBar;

    private BottomPopUpGoodsInfoDialog dialog;
    /**
     * Stays null until a goods-info response with status 1 has been parsed. The store button and
     * renderScreen rely on it.
     */
    private Goods goods;
    /**
     * Holds the like count last received from the server. addZanSuccess increments it locally, so
     * the label follows without another request.
     */
    private Integer zanNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Load-more starts on, and renderScreen turns it off after the first successful load. The
        // load-more callback below does nothing.
        refresh.setLoadMore(true);
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {

            }

            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-to-refresh repeats all three requests in initData, including the
                // trace-log post.
                initData();
            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_goods_like_btn://点赞
                HashMap<String, String> map = new HashMap<>();
                map.put("goods_id", getIntent().getStringExtra("goods_id"));
                // Posts only the goods id from the intent. A request error is ignored, and the
                // like label changes only in addZanSuccess.
                getDataFromServer(Request.Method.POST, ServerUrl.APP_ADD_GOODS_ZAN, map, JSONObject.class, this::addZanSuccess, error -> {
                });
                break;
            case R.id.ll_goods_store_btn: // 收藏
                // Until the goods has loaded there is nothing for the sheet to show.
                if (goods == null) break;
                dialog = new BottomPopUpGoodsInfoDialog.Builder().setDialogData(this, goods).create();
                dialog.show(getSupportFragmentManager(), "BottomPopUpGoodsDialog");
                break;
            case R.id.tv_goods_btn_compare: //对比
                // Holds the comparison request: goods id, shop number and u_type. In guide mode
                // u_type is "2" and guide_id and userid come from the guide info; otherwise u_type
                // is "1" with no user fields.
                HashMap params = new HashMap<>();
                params.put("goods_id", getIntent().getStringExtra("goods_id"));
                params.put("shopno", AppApplication.getShopNo());
                if (AppApplication.isGuideMode()) {
                    params.put("u_type", "2");
                    Guidance guide = AppApplication.getGuideInfo();
                    params.put("guide_id", guide.getId());
                    params.put("userid", guide.getUserId());
                } else {
                    params.put("u_type", "1");
                }
                getDataFromServer(Request.Method.POST, ServerUrl.APP_ADD_COMPARE_NEW, params, JSONObject.class, object -> {
                    // Only status 1 opens the dialog. Any other status, and any request error,
                    // passes without a message.
                    if (object.optInt("status") == 1) {
                        DuibiDialog.newInstance("已放入对比", "是否查看对比？", () -> {
                            Intent intent = new Intent(mContext, GoodsContrastActivity.class);
                            // The response's type value is forwarded unchanged as the showType
                            // extra of GoodsContrastActivity.
                            intent.putExtra("showType",object.optInt("type"));
                            startActivity(intent);
                        }).show(getSupportFragmentManager());
                    }
                }, error -> {

                });
                break;
            case R.id.tv_icon_btn_back:
                finish();
                break;
        }
    }

    private void addZanSuccess(JSONObject response) {
        // A non-1 status shows the server's msg and leaves the count and the button untouched.
        if (response.optInt("status") != 1) {
            showToast(response.optString("msg"));
            return;
        }
        // Disabling the button blocks a second like from this screen until it is rebuilt. For
        // example, zanNum 3 becomes 4 and the label reads 赞（4）, coloured like the icon.
        llGoodsLikeBtn.setEnabled(false);
        zanNum++;
        tvGoodsLikeBtn.setText("赞（" + zanNum + "）");
        tvGoodsLikeBtn.setTextColor(getResources().getColor(R.color.main_color));
        tvGoodsLikeIcon.setTextColor(getResources().getColor(R.color.main_color));
        showToast("点赞成功");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods;
    }

    @Override
    public void bindListener() {
        llGoodsLikeBtn.setOnClickListener(this);
        llGoodsStoreBtn.setOnClickListener(this);
        tvGoodsBtnCompare.setOnClickListener(this);
        tvIconBtnBack.setOnClickListener(this);
        tlGoodsDetailTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vpGoodsDetailTab.resetHeight(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initData() {
        // The same map serves all three requests. The trace-log request later adds type and, in
        // guide mode, guide_id to it.
        HashMap<String, String> map = new HashMap<>();
        map.put("goods_id", getIntent().getStringExtra("goods_id"));
        map.put("shopno", AppApplication.getShopNo());
        getDataFromServer(Request.Method.POST, ServerUrl.GET_GOODS_INFO, map, JSONObject.class, object -> {
            if (object.optInt("status") != 1) {
                refresh.finishRefresh();
                showToast(object.optString("msg"));
                return;
            }
            // Gson maps the data object onto Goods. category_name is then copied in explicitly,
            // and the goods_argument array is converted by hand.
            goods = new Gson().fromJson(object.optJSONObject("data").toString(), Goods.class);
            goods.setCategory_name(object.optJSONObject("data").optString("category_name"));
            if (object.optJSONObject("data").has("goods_argument") && object.optJSONObject("data").optJSONArray("goods_argument") != null) {
                List<Parameter> parameters = new ArrayList<Parameter>();
                // Each array entry becomes Parameter(config_item_name, content). For example,
                // [{"config_item_name":"Color","content":"Red"}] gives one
                // Parameter("Color","Red"). When the array is absent, parameters stay unset and
                // the parameter tab is left out.
                for (int i = 0; i < object.optJSONObject("data").optJSONArray("goods_argument").length(); i++) {
                    parameters.add(new Parameter(object.optJSONObject("data").optJSONArray("goods_argument").optJSONObject(i).optString("config_item_name"),
                            object.optJSONObject("data").optJSONArray("goods_argument").optJSONObject(i).optString("content")));

                }
                goods.setParameters(parameters);
            }
            renderScreen();
        }, error -> {
            // Both failure paths stop the refresh spinner. renderScreen stops it on success.
            refresh.finishRefresh();
            showToast("网络异常");
        });
        // Sets the like label from data.num. A count below 1 shows 赞 with no number; for example,
        // 5 shows 赞（5）. zanNum keeps the value for later increments.
        getDataFromServer(Request.Method.POST, ServerUrl.APP_GOODS_ZAN_NUM, map, JSONObject.class, object -> {
            if (object.optInt("status") != 1) {
                showToast(object.optString("msg"));
                return;
            }
            JSONObject data = object.optJSONObject("data");
            if (data != null) {
                zanNum = data.optInt("num");
                if (zanNum < 1) {
                    tvGoodsLikeBtn.setText("赞   ");
                } else {
                    tvGoodsLikeBtn.setText("赞（" + zanNum + "）");
                }

            }
        }, error -> {

        });
        if (AppApplication.isGuideMode()) {
            // type is "1" in guide mode, plus the guide's id, and "2" otherwise.
            map.put("type", "1");//1向导2用户
            map.put("guide_id", "" + AppApplication.getGuideInfo().getId());

        } else {
            map.put("type", "2");//1向导2用户
        }
        getDataFromServer(Request.Method.POST, ServerUrl.APP_USER_TRACE_LOG, map, JSONObject.class, object -> {
            if (object.optInt("status") != 1) {
                showToast(object.optString("msg"));
            }
        }, error -> {

        });
    }

    private void renderScreen() {
        // Once goods has loaded, load-more is switched off for the rest of the screen's life.
        refresh.setLoadMore(false);
        refresh.finishRefresh();
        // The images are copied into a separate list, which stays empty when goods has none. The
        // banner and the click handler both use this list.
        List<String> imgs = new ArrayList<>();
        if (goods.getImgs() != null && goods.getImgs().size() > 0) {

            for (String goodImg : goods.getImgs()) {
                imgs.add(goodImg);
            }
        }

        ivGoodsInfoPic.setBannerStyle(1);
        ivGoodsInfoPic.setImageLoader(new GlideImageLoader());
        ivGoodsInfoPic.setImages(imgs);
        ivGoodsInfoPic.setBannerAnimation(Transformer.DepthPage);
        ivGoodsInfoPic.isAutoPlay(true);
        // Auto-play moves to the next image every 4000 ms.
        ivGoodsInfoPic.setDelayTime(4000);
        ivGoodsInfoPic.setIndicatorGravity(6);
        ivGoodsInfoPic.start();
        ivGoodsInfoPic.setOnBannerListener(i -> {
            // The tapped index i opens the image dialog at that image. The dialog goes on the
            // fragment manager of the activity AppApplication reports as current.
            ImageDialog.newInstance(imgs, i).show(AppApplication.getInstance().getCurretActivity().getSupportFragmentManager());
        });

        // A missing price, or one that parses to 0, hides both price views. INVISIBLE keeps their
        // layout space.
        if (StringUtils.isEmpty(goods.getSell_price()) || Double.parseDouble(goods.getSell_price()) == 0) {
            tvGoodsPrice.setVisibility(View.INVISIBLE);
            tvGoodsPrice2.setVisibility(View.INVISIBLE);
        } else {
            String price = goods.getSell_price();
            // The price splits at the first dot: "1299.50" shows "1299" and ".50". A price without
            // a dot, such as "1299", shows in full, and the second view is removed with GONE.
            String[] priceString = price.split("\\.");
            if (priceString.length >= 2) {
                tvGoodsPrice.setText(priceString[0]);
                tvGoodsPrice2.setText("." + priceString[1]);
            } else {
                tvGoodsPrice.setText(price);
                tvGoodsPrice2.setVisibility(View.GONE);
            }

        }

        tvGoodsName.setText(goods.getName());
        tvGoodsDesc.setText(goods.getSubtitle());

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The detail page is always the first page. The parameter page is added only when
        // parameters exist, so the pager holds one page or two.
        adapter.addFragment(GoodsInfoFragment.newInstance(goods.getContent()));
        boolean isEmptyParam = goods.getParameters() == null || goods.getParameters().size() == 0;
        // With no parameters, the tab strip and the compare button are hidden, since there is
        // nothing to switch to or compare.
        if (isEmptyParam) {
            tlGoodsDetailTab.setVisibility(View.GONE);
            tvGoodsBtnCompare.setVisibility(View.GONE);
        } else {
            tlGoodsDetailTab.setVisibility(View.VISIBLE);
            tvGoodsBtnCompare.setVisibility(View.VISIBLE);
            adapter.addFragment(GoodsParamFragment.newInstance(goods));
        }
        vpGoodsDetailTab.setAdapter(adapter);

        tlGoodsDetailTab.setSelectedTabIndicatorHeight(1);
        tlGoodsDetailTab.setSelectedTabIndicatorColor(getResources().getColor(R.color.goods_params_divide));
        // setupWithViewPager creates tabs from the adapter. They are then replaced with labelled
        // tabs, one per page, keeping tab positions equal to page indexes for the resetHeight call
        // in bindListener.
        tlGoodsDetailTab.setupWithViewPager(vpGoodsDetailTab);

        tlGoodsDetailTab.removeAllTabs();
        tlGoodsDetailTab.addTab(tlGoodsDetailTab.newTab().setText("详情"));
        if (!isEmptyParam) {
            tlGoodsDetailTab.addTab(tlGoodsDetailTab.newTab().setText("参数"));
        }

    }

}
