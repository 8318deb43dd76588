/*
 * Binds ChangeRoleActivity's back icon, role list, submit button and root layout from source by
 * id, and nulls those four fields on unbind so the activity no longer holds the views. A missing
 * view or a wrong type makes bind fail, with the quoted field name in the error.
 */
package com.galbevel.guide.ui.activity.main;

import android.view.View;

import butterknife.ButterKnife;

import com.galbevel.guide.R;

public class ChangeRoleActivity$$ViewBinder<T extends com.galbevel.guide.ui.activity.main.ChangeRoleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn'");
    target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
    view = finder.findRequiredView(source, R.id.base_ll, "field 'baseLl'");
    target.baseLl = finder.castView(view, R.id.base_ll, "field 'baseLl'");
  }

  @Override
  public void unbind(T target) {
    target.backIv = null;
    target.listView = null;
    target.submitBtn = null;
    target.baseLl = null;
  }
}
