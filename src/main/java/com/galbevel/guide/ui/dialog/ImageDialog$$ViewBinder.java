/*
 * Finds the back icon, the ViewPager, the base layout and the page-counter text in an
 * ImageDialog's layout by id, casts each one and assigns it to the matching field. unbind clears
 * those four fields again.
 */
package com.galbevel.guide.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.galbevel.guide.R;

public class ImageDialog$$ViewBinder<T extends ImageDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If an id is missing or a view's type does not fit its field, the call fails and reports the
    // quoted field name.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.rl_base, "field 'rlBase'");
    target.rlBase = finder.castView(view, R.id.rl_base, "field 'rlBase'");
    view = finder.findRequiredView(source, R.id.picnum_tv, "field 'picnumTv'");
    target.picnumTv = finder.castView(view, R.id.picnum_tv, "field 'picnumTv'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.viewPager = null;
    target.rlBase = null;
    target.picnumTv = null;
  }
}
