/*
 * Finds five required views in a dialog's layout by resource id, casts each one to its field's
 * type and stores it on the target GoodsTypeDialog. unbind clears the same five fields so the
 * dialog keeps no view references. The dialog's initData and bindListener read these fields, so
 * bind has to run before them.
 */
package com.galbevel.guide.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.galbevel.guide.R;

public class GoodsTypeDialog$$ViewBinder<T extends GoodsTypeDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error if the id is absent from source. The quoted text names
    // the field in that error, and castView uses it the same way when the view's type does not
    // match the field.
    view = finder.findRequiredView(source, R.id.sdv_logo_view, "field 'sdvLogoView'");
    target.sdvLogoView = finder.castView(view, R.id.sdv_logo_view, "field 'sdvLogoView'");
    view = finder.findRequiredView(source, R.id.tv_logo_title, "field 'tvLogoTitle'");
    target.tvLogoTitle = finder.castView(view, R.id.tv_logo_title, "field 'tvLogoTitle'");
    view = finder.findRequiredView(source, R.id.rv_subcategory_list, "field 'rvSubcategoryList'");
    target.rvSubcategoryList = finder.castView(view, R.id.rv_subcategory_list, "field 'rvSubcategoryList'");
    view = finder.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv'");
    target.cancelTv = finder.castView(view, R.id.cancel_tv, "field 'cancelTv'");
    view = finder.findRequiredView(source, R.id.rl_base, "field 'rlBase'");
    target.rlBase = finder.castView(view, R.id.rl_base, "field 'rlBase'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so the dialog no longer holds on to the views.
    target.sdvLogoView = null;
    target.tvLogoTitle = null;
    target.rvSubcategoryList = null;
    target.cancelTv = null;
    target.rlBase = null;
  }
}
