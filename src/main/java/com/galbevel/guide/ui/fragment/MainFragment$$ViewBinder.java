/*
 * Binds MainFragment's tvInfo field to the view with id textView and clears it on unbind; if the
 * view is missing, binding fails with an error naming the field.
 */
package com.galbevel.guide.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galbevel.guide.R;

public class MainFragment$$ViewBinder<T extends MainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.textView, "field 'tvInfo'");
  }

  @Override
  public void unbind(T target) {
    target.tvInfo = null;
  }
}
