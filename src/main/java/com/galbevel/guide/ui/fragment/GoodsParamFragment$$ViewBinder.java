/*
 * Binds GoodsParamFragment's canshuLv field to the view with id canshu_lv when the layout is
 * bound, and sets it back to null on unbind.
 */
package com.galbevel.guide.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galbevel.guide.R;

public class GoodsParamFragment$$ViewBinder<T extends GoodsParamFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.canshu_lv, "field 'canshuLv'");
    target.canshuLv = finder.castView(view, R.id.canshu_lv, "field 'canshuLv'");
  }

  @Override
  public void unbind(T target) {
    target.canshuLv = null;
  }
}
