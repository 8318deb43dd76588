/*
 * Offers two single-choice toggle groups, vehicle type (bicycle or electrocar) and gender (male,
 * female or teenager), plus two rows that open the goods list or the main screen. initData
 * preselects bicycle and male, bindListener sends taps from all seven views to onClick, and
 * onClick either updates a group's look or starts an activity. The choice is kept only in each
 * view's selected flag and text colour; the intents started here carry no extras.
 */
package com.galbevel.guide.ui.activity.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbevel.guide.R;
import com.galbevel.guide.ui.activity.base.BaseGuideActivity;
import com.galbevel.guide.ui.activity.goods.GoodsListActivity;
import com.galbevel.guide.ui.activity.main.MainActivity;

public class GuideHelperActivity extends BaseGuideActivity {
    /**
     * Package-private so the binder in this package can set them; null until binding runs.
     */
    TextView tvGuideHelpBicycle;
    TextView tvGuideHelpElectrocar;
    TextView tvGuideHelpGenderMale;
    TextView tvGuideHelpGenderFemale;
    TextView tvGuideHelpGenderTeenager;
    LinearLayout llGuideHelperGoodsList;
    LinearLayout llGuideHelperCategoryList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Selecting one vehicle view whitens and selects it and resets the other to black_dark
            // and unselected, so exactly one stays selected after any tap.
            case R.id.tv_guide_help_bicycle:
                tvGuideHelpBicycle.setTextColor(getResources().getColor(R.color.white));
                tvGuideHelpBicycle.setSelected(true);
                tvGuideHelpElectrocar.setTextColor(getResources().getColor(R.color.black_dark));
                tvGuideHelpElectrocar.setSelected(false);
                break;
            case R.id.tv_guide_help_electrocar:
                tvGuideHelpBicycle.setTextColor(getResources().getColor(R.color.black_dark));
                tvGuideHelpBicycle.setSelected(false);
                tvGuideHelpElectrocar.setTextColor(getResources().getColor(R.color.white));
                tvGuideHelpElectrocar.setSelected(true);
                break;
            // Each gender case sets its own view white and selected and the other two black_dark
            // and unselected; tapping an already selected view just reapplies the same state.
            case R.id.tv_guide_help_gender_male:
                tvGuideHelpGenderMale.setTextColor(getResources().getColor(R.color.white));
                tvGuideHelpGenderMale.setSelected(true);
                tvGuideHelpGenderFemale.setTextColor(getResources().getColor(R.color.black_dark));
                tvGuideHelpGenderFemale.setSelected(false);
                tvGuideHelpGenderTeenager.setTextColor(getResources().getColor(R.color.black_dark));
                tvGuideHelpGenderTeenager.setSelected(false);
                break;
            case R.id.tv_guide_help_gender_female:
                tvGuideHelpGenderFemale.setTextColor(getResources().getColor(R.color.white));
                tvGuideHelpGenderFemale.setSelected(true);
                tvGuideHelpGenderMale.setTextColor(getResources().getColor(R.color.black_dark));
                tvGuideHelpGenderMale.setSelected(false);
                tvGuideHelpGenderTeenager.setTextColor(getResources().getColor(R.color.black_dark));
                tvGuideHelpGenderTeenager.setSelected(false);
                break;
            case R.id.tv_guide_help_gender_teenager:
                tvGuideHelpGenderTeenager.setTextColor(getResources().getColor(R.color.white));
                tvGuideHelpGenderTeenager.setSelected(true);
                tvGuideHelpGenderMale.setTextColor(getResources().getColor(R.color.black_dark));
                tvGuideHelpGenderMale.setSelected(false);
                tvGuideHelpGenderFemale.setTextColor(getResources().getColor(R.color.black_dark));
                tvGuideHelpGenderFemale.setSelected(false);
                break;
            case R.id.ll_guide_helper_goods_list:
                //跳转到商品列表界面
                Intent intent = new Intent(this, GoodsListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_guide_helper_category_list:
                //跳转到分类列表
                Intent intent1 = new Intent(this, MainActivity.class);
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void bindListener() {
        // Routes all seven views to onClick; a view left out here would ignore taps.
        tvGuideHelpBicycle.setOnClickListener(this);
        tvGuideHelpElectrocar.setOnClickListener(this);
        tvGuideHelpGenderMale.setOnClickListener(this);
        tvGuideHelpGenderFemale.setOnClickListener(this);
        tvGuideHelpGenderTeenager.setOnClickListener(this);
        llGuideHelperGoodsList.setOnClickListener(this);
        llGuideHelperCategoryList.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The starting state mirrors the bicycle and male cases in onClick; the other three toggle
        // views keep the text colour and selection the layout gives them.
        tvGuideHelpBicycle.setTextColor(getResources().getColor(R.color.white));
        tvGuideHelpBicycle.setSelected(true);
        tvGuideHelpGenderMale.setTextColor(getResources().getColor(R.color.white));
        tvGuideHelpGenderMale.setSelected(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_helper;
    }
}
