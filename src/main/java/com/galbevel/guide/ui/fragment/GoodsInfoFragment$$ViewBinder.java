/*
 * Binds GoodsInfoFragment's webView field to the view with id web_view and sets it back to null on
 * unbind; if the view is missing, binding fails with an error naming the field.
 */
package com.galbevel.guide.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.galbevel.guide.R;

public class GoodsInfoFragment$$ViewBinder<T extends GoodsInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
  }
}
