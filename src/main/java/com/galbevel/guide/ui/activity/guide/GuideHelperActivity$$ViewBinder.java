/*
 * Binds GuideHelperActivity's seven own view fields on top of the fields inherited from
 * BaseGuideActivity. bind lets the parent binder fill the inherited fields first and then looks
 * up, casts and assigns each id here; unbind clears the parent's fields through super and then
 * nulls these seven. Any id missing from source, in this class or the parent, makes binding fail.
 */
package com.galbevel.guide.ui.activity.guide;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbevel.guide.R;
import com.galbevel.guide.ui.activity.base.BaseGuideActivity$$ViewBinder;

public class GuideHelperActivity$$ViewBinder<T extends GuideHelperActivity>
    extends BaseGuideActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent runs first, so the inherited fields are already set when the lines below execute;
    // a failure there stops binding before any of these fields is assigned.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_guide_help_bicycle, "field 'tvGuideHelpBicycle'");
    target.tvGuideHelpBicycle = finder.castView(view, R.id.tv_guide_help_bicycle, "field 'tvGuideHelpBicycle'");
    view = finder.findRequiredView(source, R.id.tv_guide_help_electrocar, "field 'tvGuideHelpElectrocar'");
    target.tvGuideHelpElectrocar = finder.castView(view, R.id.tv_guide_help_electrocar, "field 'tvGuideHelpElectrocar'");
    view = finder.findRequiredView(source, R.id.tv_guide_help_gender_male, "field 'tvGuideHelpGenderMale'");
    target.tvGuideHelpGenderMale = finder.castView(view, R.id.tv_guide_help_gender_male, "field 'tvGuideHelpGenderMale'");
    view = finder.findRequiredView(source, R.id.tv_guide_help_gender_female, "field 'tvGuideHelpGenderFemale'");
    target.tvGuideHelpGenderFemale = finder.castView(view, R.id.tv_guide_help_gender_female, "field 'tvGuideHelpGenderFemale'");
    view = finder.findRequiredView(source, R.id.tv_guide_help_gender_teenager, "field 'tvGuideHelpGenderTeenager'");
    target.tvGuideHelpGenderTeenager = finder.castView(view, R.id.tv_guide_help_gender_teenager, "field 'tvGuideHelpGenderTeenager'");
    // The two navigation rows are cast to LinearLayout, matching their field type, so the views
    // under these ids must be LinearLayouts.
    view = finder.findRequiredView(source, R.id.ll_guide_helper_goods_list, "field 'llGuideHelperGoodsList'");
    target.llGuideHelperGoodsList = finder.castView(view, R.id.ll_guide_helper_goods_list, "field 'llGuideHelperGoodsList'");
    view = finder.findRequiredView(source, R.id.ll_guide_helper_category_list, "field 'llGuideHelperCategoryList'");
    target.llGuideHelperCategoryList = finder.castView(view, R.id.ll_guide_helper_category_list, "field 'llGuideHelperCategoryList'");
  }

  @Override
  public void unbind(T target) {
    // Only references are dropped; after unbind the activity's onClick and initData would
    // dereference null.
    super.unbind(target);
    target.tvGuideHelpBicycle = null;
    target.tvGuideHelpElectrocar = null;
    target.tvGuideHelpGenderMale = null;
    target.tvGuideHelpGenderFemale = null;
    target.tvGuideHelpGenderTeenager = null;
    target.llGuideHelperGoodsList = null;
    target.llGuideHelperCategoryList = null;
  }
}
