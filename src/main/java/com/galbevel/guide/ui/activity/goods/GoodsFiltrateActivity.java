/*
 * Lets the user pick a three-level goods category and a price range, then returns them to the
 * caller through the application object and a boolean result flag. initData requests the category
 * tree from the server. initGoodsTypeDataSelector flattens that tree into three index-aligned
 * lists, which feed the cascading picker opened from onClick. The confirm button packs the picked
 * category levels and both price thumbs into a map on AppApplication. It then finishes with result
 * code 9999 and an extra telling whether any filter is set. The gender, environment and goal rows
 * only change view highlight state.
 */
package com.galbevel.guide.ui.activity.goods;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.galbevel.guide.AppApplication;
import com.galbevel.guide.R;
import com.galbevel.guide.model.GoodsType;
import com.galbevel.guide.model.list.GoodsTypeList;
import com.galbevel.guide.model.options.GoodsType1;
import com.galbevel.guide.model.options.GoodsType2;
import com.galbevel.guide.model.options.GoodsType3;
import com.galbevel.guide.net.ServerUrl;
import com.galbevel.guide.ui.activity.base.BaseActivity;
import com.galbevel.guide.ui.widget.toolbar.CommonHeadToolbar;
import com.jaygoo.widget.RangeSeekBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Desc: 商品筛选
 */
public class GoodsFiltrateActivity extends BaseActivity {

    /**
     * =============================== 商品分类数据 Start ===================================
     */
    private List<GoodsType1> options1Items = new ArrayList<>();
    /**
     * Index-aligned with options1Items. options2Items.get(i) holds the children of top-level entry
     * i, and options3Items.get(i).get(j) holds the children of entry j in that list. The picker
     * depends on this shape to map wheel positions back to objects.
     */
    private List<List<GoodsType2>> options2Items = new ArrayList<>();
    private List<List<List<GoodsType3>>> options3Items = new ArrayList<>();
    /**
     * The currently picked level objects. They stay null until the picker callback fires, and a
     * later pick overwrites all three together. The confirm branch reads them and treats all-null
     * as "no category chosen".
     */
    private GoodsType1 goodsType1;
    private GoodsType2 goodsType2;
    private GoodsType3 goodsType3;
    /**
     * =============================== 商品分类数据 End ===================================
     */

    TextView tvGoodsFiltrateClassify; // 分类筛选
    /**
     * Four mutually exclusive choices per group. The trigger methods highlight exactly one of each
     * group of four.
     */
    TextView tvGoodsFiltrateGender0;
    TextView tvGoodsFiltrateGender1;
    TextView tvGoodsFiltrateGender2;
    TextView tvGoodsFiltrateGender3;
    TextView tvGoodsFiltrateEnv0;
    TextView tvGoodsFiltrateEnv1;
    TextView tvGoodsFiltrateEnv2;
    TextView tvGoodsFiltrateEnv3;
    TextView tvGoodsFiltrateGoal0;
    TextView tvGoodsFiltrateGoal1;
    TextView tvGoodsFiltrateGoal2;
    TextView tvGoodsFiltrateGoal3;
    RangeSeekBar rsGoodsFiltratePrice; // 商品价格
    TextView tvGoodsFiltrateBtn; // 确定
    LinearLayout llFilterGender;
    LinearLayout llFilterEnv;
    LinearLayout llFilterGoal;
    CommonHeadToolbar toolBar;

    /**
     * Adds nothing to the superclass's onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Layout whose ids the view binder looks up; a view missing from it makes binding fail.
     */
    public int getLayoutId(){ return R.layout.activity_goods_filtrate; }

    /**
     * Dispatches every registered click by view id. The category view opens the picker, each group
     * option updates that group's highlight, and the confirm button publishes the filter and
     * closes the activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_goods_filtrate_classify:
                // A fresh picker is built on every tap, so it always shows the lists as they are
                // at that moment, including lists rebuilt by a later server response.
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v1) -> {
                    // Before the categories have come there is nothing to pick.
                    if (options1Items.isEmpty()) return;
                    // The three wheel positions index the aligned lists. For example, positions
                    // (1, 0, 2) pick the second top-level entry, its first child, and that child's
                    // third child.
                    goodsType1 = options1Items.get(options1);
                    goodsType2 = options2Items.get(options1).get(options2);
                    goodsType3 = options3Items.get(options1).get(options2).get(options3);
                    // The label joins the three names with hyphens, for example
                    // "Name1-Name2-Name3". White text and the selected state then mark the view as
                    // chosen.
                    String tx = goodsType1.getName() + "-" + goodsType2.getName() + "-" + goodsType3.getName();
                    tvGoodsFiltrateClassify.setText(tx);
                    tvGoodsFiltrateClassify.setTextColor(getResources().getColor(R.color.white));
                    tvGoodsFiltrateClassify.setSelected(true);
                }).setTitleText("商品分类选择")
                        .setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                        .setContentTextSize(20)
                        .build();
                // Passing all three lists lets the picker cascade: moving the first wheel switches
                // the second wheel to options2Items at that index, and so on.
                pvOptions.setPicker(options1Items, options2Items, options3Items);
                pvOptions.show();
                break;
            case R.id.tv_goods_filtrate_gender_0:
                triggerGoodsFiltrateGender(0);
                break;
            case R.id.tv_goods_filtrate_gender_1:
                triggerGoodsFiltrateGender(1);
                break;
            case R.id.tv_goods_filtrate_gender_2:
                triggerGoodsFiltrateGender(2);
                break;
            case R.id.tv_goods_filtrate_gender_3:
                triggerGoodsFiltrateGender(3);
                break;
            case R.id.tv_goods_filtrate_env_0:
                triggerGoodsFiltrateEnv(0);
                break;
            case R.id.tv_goods_filtrate_env_1:
                triggerGoodsFiltrateEnv(1);
                break;
            case R.id.tv_goods_filtrate_env_2:
                triggerGoodsFiltrateEnv(2);
                break;
            case R.id.tv_goods_filtrate_env_3:
                triggerGoodsFiltrateEnv(3);
                break;
            case R.id.tv_goods_filtrate_goal_0:
                triggerGoodsFiltrateGoal(0);
                break;
            case R.id.tv_goods_filtrate_goal_1:
                triggerGoodsFiltrateGoal(1);
                break;
            case R.id.tv_goods_filtrate_goal_2:
                triggerGoodsFiltrateGoal(2);
                break;
            case R.id.tv_goods_filtrate_goal_3:
                triggerGoodsFiltrateGoal(3);
                break;
            case R.id.tv_goods_filtrate_btn:
                // Keys are fixed strings read back through AppApplication; the level objects may
                // be null when no category was picked.
                Map<String, Object> options = new HashMap<>();
                options.put("goodsType1", goodsType1);
                options.put("goodsType2", goodsType2);
                options.put("goodsType3", goodsType3);
                // Raw progress of the left and right thumbs, taken as floats and stored unchanged.
                final float priceLeft = rsGoodsFiltratePrice.getLeftSeekBar().getProgress();
                final float priceRight = rsGoodsFiltratePrice.getRightSeekBar().getProgress();
                options.put("priceLeft", priceLeft);
                options.put("priceRight", priceRight);
                // Replaces the shared map, so the caller sees only this confirm's values. initData
                // later clears whatever map is stored when the screen opens again.
                AppApplication.getInstance().setGoodsFiltrateMap(options);

                boolean goodsFiltered = true;
                // The flag is false only when no level was picked and the right thumb's progress
                // is 0 or below. With no category and the right thumb at 0 the caller gets false;
                // moving the right thumb to 500 alone gives true. The left thumb never affects it.
                if (goodsType1 == null && goodsType2 == null && goodsType3 == null && !(priceRight > 0)) {
                    goodsFiltered = false;
                }
                Intent intent = new Intent();
                intent.putExtra("GoodsFiltered", goodsFiltered);
                // The caller receives result code 9999 with the "GoodsFiltered" boolean as its
                // only extra; the filter values themselves travel through AppApplication.
                setResult(9999, intent);
                finish();
                break;
        }
    }



    /**
     * Registers this activity for the fourteen option views: confirm, category, and four each for
     * gender, environment and goal. The price bar and toolbar get no listener here. The view
     * fields must already be bound, because each call dereferences one of them.
     */
    @Override
    public void bindListener() {
        tvGoodsFiltrateBtn.setOnClickListener(this);
        tvGoodsFiltrateClassify.setOnClickListener(this);
        tvGoodsFiltrateGender0.setOnClickListener(this);
        tvGoodsFiltrateGender1.setOnClickListener(this);
        tvGoodsFiltrateGender2.setOnClickListener(this);
        tvGoodsFiltrateGender3.setOnClickListener(this);
        tvGoodsFiltrateEnv0.setOnClickListener(this);
        tvGoodsFiltrateEnv1.setOnClickListener(this);
        tvGoodsFiltrateEnv2.setOnClickListener(this);
        tvGoodsFiltrateEnv3.setOnClickListener(this);
        tvGoodsFiltrateGoal0.setOnClickListener(this);
        tvGoodsFiltrateGoal1.setOnClickListener(this);
        tvGoodsFiltrateGoal2.setOnClickListener(this);
        tvGoodsFiltrateGoal3.setOnClickListener(this);
    }

    /**
     * Starts the asynchronous category request first, then resets state and layout on the main
     * thread. The picker therefore stays empty until the response has arrived.
     */
    @Override
    public void initData() {
        getGoodsCategoryList();
        // 清空之前缓存的数据
        if(AppApplication.getInstance().getGoodsFiltrateMap()!=null){
            AppApplication.getInstance().getGoodsFiltrateMap().clear();
        }

        // 隐藏性别、环境、目标筛选项
        llFilterGender.setVisibility(View.GONE);
        // While these rows are GONE they receive no touches, so their branches in onClick cannot
        // run even though listeners are attached.
        llFilterEnv.setVisibility(View.GONE);
        llFilterGoal.setVisibility(View.GONE);
    }

    /**
     * Posts to the category endpoint and parses the reply as GoodsTypeList. Only a status of 1
     * passes the data on to rebuild the picker lists.
     */
    private void getGoodsCategoryList() {
        getDataFromServer(Request.Method.POST, ServerUrl.GET_GOODS_CATEGORY,
                GoodsTypeList.class, response -> {
                    // Any status other than 1 shows the server message and leaves the lists
                    // unchanged. A failed request shows a network error and also keeps the
                    // previous lists.
                    if (response.getStatus() != 1) {
                        showToast(response.getMsg());
                        return;
                    }
                    // The returned tree replaces all three picker lists in one pass.
                    List<GoodsType> goodsTypeList = response.getData();
                    initGoodsTypeDataSelector(goodsTypeList);
                }, error -> showToast("网络异常"));

    }

    /**
     * 商品分类数据选择更新
     */
    private void initGoodsTypeDataSelector(List<GoodsType> goodsTypeList) {
        // Clearing first makes a repeated response replace the previous tree instead of appending
        // a second copy.
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        // Walks top-level, second-level and third-level entries through getSon_c, copying only id
        // and name at each level. An empty child list gives that entry an empty column in the
        // picker.
        for (GoodsType goodsType1 : goodsTypeList) {
            List<GoodsType> goodsType2List = goodsType1.getSon_c();
            List<GoodsType2> options2DataList1 = new ArrayList<>();
            List<List<GoodsType3>> options3DataList = new ArrayList<>();
            for (GoodsType goodsType2 : goodsType2List) {
                List<GoodsType> goodsType3List = goodsType2.getSon_c();
                List<GoodsType3> options3DataList1 = new ArrayList<>();
                for (GoodsType goodsType3 : goodsType3List) {
                    GoodsType3 goodsType3_ = new GoodsType3();
                    goodsType3_.setId(goodsType3.getId());
                    goodsType3_.setName(goodsType3.getName());
                    options3DataList1.add(goodsType3_);
                }
                GoodsType2 goodsType2_ = new GoodsType2();
                goodsType2_.setId(goodsType2.getId());
                goodsType2_.setName(goodsType2.getName());
                // The same third-level list object is both attached to the second-level item and
                // added to the picker's third list, so the two views of it stay identical.
                goodsType2_.setGoodsType3List(options3DataList1);
                options2DataList1.add(goodsType2_);
                options3DataList.add(options3DataList1);
            }
            GoodsType1 goodsType1_ = new GoodsType1();
            goodsType1_.setId(goodsType1.getId());
            goodsType1_.setName(goodsType1.getName());
            goodsType1_.setGoodsType2List(options2DataList1);
            // All three lists grow by one entry per top-level category in the same iteration,
            // which keeps index i aligned across options1Items, options2Items and options3Items.
            options1Items.add(goodsType1_);
            options2Items.add(options2DataList1);
            options3Items.add(options3DataList);
        }

    }

    /**
     * 性别 - 切换筛选
     */
    private void triggerGoodsFiltrateGender(int type){
        // Highlights only the view whose index equals type: white text and the selected state. The
        // other three get black_dark text and are deselected. For type 2, views 0, 1 and 3 are
        // reset and view 2 is marked. A value outside 0–3 resets all four. The choice lives only
        // in the views' selected state.
        tvGoodsFiltrateGender0.setTextColor(getResources().getColor(type == 0 ? R.color.white : R.color.black_dark));
        tvGoodsFiltrateGender0.setSelected(type == 0);
        tvGoodsFiltrateGender1.setTextColor(getResources().getColor(type == 1 ? R.color.white : R.color.black_dark));
        tvGoodsFiltrateGender1.setSelected(type == 1);
        tvGoodsFiltrateGender2.setTextColor(getResources().getColor(type == 2 ? R.color.white : R.color.black_dark));
        tvGoodsFiltrateGender2.setSelected(type == 2);
        tvGoodsFiltrateGender3.setTextColor(getResources().getColor(type == 3 ? R.color.white : R.color.black_dark));
        tvGoodsFiltrateGender3.setSelected(type == 3);
    }

    /**
     * 环境 - 切换筛选
     */
    private void triggerGoodsFiltrateEnv(int type){
        // Same one-of-four highlighting as the gender group, applied to the four environment
        // views.
        tvGoodsFiltrateEnv0.setTextColor(getResources().getColor(type == 0 ? R.color.white : R.color.black_dark));
        tvGoodsFiltrateEnv0.setSelected(type == 0);
        tvGoodsFiltrateEnv1.setTextColor(getResources().getColor(type == 1 ? R.color.white : R.color.black_dark));
        tvGoodsFiltrateEnv1.setSelected(type == 1);
        tvGoodsFiltrateEnv2.setTextColor(getResources().getColor(type == 2 ? R.color.white : R.color.black_dark));
        tvGoodsFiltrateEnv2.setSelected(type == 2);
        tvGoodsFiltrateEnv3.setTextColor(getResources().getColor(type == 3 ? R.color.white : R.color.black_dark));
        tvGoodsFiltrateEnv3.setSelected(type == 3);
    }

    /**
     * 目标 - 切换筛选
     */
    private void triggerGoodsFiltrateGoal(int type){
        // Same one-of-four highlighting as the gender group, applied to the four goal views.
        tvGoodsFiltrateGoal0.setTextColor(getResources().getColor(type == 0 ? R.color.white : R.color.black_dark));
        tvGoodsFiltrateGoal0.setSelected(type == 0);
        tvGoodsFiltrateGoal1.setTextColor(getResources().getColor(type == 1 ? R.color.white : R.color.black_dark));
        tvGoodsFiltrateGoal1.setSelected(type == 1);
        tvGoodsFiltrateGoal2.setTextColor(getResources().getColor(type == 2 ? R.color.white : R.color.black_dark));
        tvGoodsFiltrateGoal2.setSelected(type == 2);
        tvGoodsFiltrateGoal3.setTextColor(getResources().getColor(type == 3 ? R.color.white : R.color.black_dark));
        tvGoodsFiltrateGoal3.setSelected(type == 3);
    }
}
