/*
 * Binds WebActivity's header view and WebView by id and clears both references on unbind.
 */
package com.galbevel.guide.ui.activity.main;

import android.view.View;

import butterknife.ButterKnife;

import com.galbevel.guide.R;

public class WebActivity$$ViewBinder<T extends com.galbevel.guide.ui.activity.main.WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // These views are required, so activity_web must contain both ids or binding fails.
    view = finder.findRequiredView(source, R.id.chv_common_head, "field 'commonHeadView'");
    target.commonHeadView = finder.castView(view, R.id.chv_common_head, "field 'commonHeadView'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields means the binder no longer holds the views once the activity is unbound.
    target.commonHeadView = null;
    target.webView = null;
  }
}
