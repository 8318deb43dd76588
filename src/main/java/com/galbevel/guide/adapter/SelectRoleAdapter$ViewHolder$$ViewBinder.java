/*
 * Binds the avatar, name, job label, selection icon, clickable background and shadow wrapper of a
 * SelectRoleAdapter card into the holder's fields, and sets all six back to null on unbind.
 */
package com.galbevel.guide.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galbevel.guide.R;

public class SelectRoleAdapter$ViewHolder$$ViewBinder<T extends SelectRoleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each findRequiredView call throws when its id is not in the inflated layout, so a layout
    // missing any of these six ids fails when the holder is created.
    view = finder.findRequiredView(source, R.id.avatar_sv, "field 'avatarSv'");
    target.avatarSv = finder.castView(view, R.id.avatar_sv, "field 'avatarSv'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.job_tv, "field 'jobTv'");
    target.jobTv = finder.castView(view, R.id.job_tv, "field 'jobTv'");
    view = finder.findRequiredView(source, R.id.select_iv, "field 'selectIv'");
    target.selectIv = finder.castView(view, R.id.select_iv, "field 'selectIv'");
    view = finder.findRequiredView(source, R.id.back_ll, "field 'backLl'");
    target.backLl = finder.castView(view, R.id.back_ll, "field 'backLl'");
    view = finder.findRequiredView(source, R.id.shadow, "field 'shadow'");
    target.shadow = finder.castView(view, R.id.shadow, "field 'shadow'");
  }

  /**
   * Nulling the fields releases the holder's view references once it is unbound.
   */
  @Override public void unbind(T target) {
    target.avatarSv = null;
    target.nameTv = null;
    target.jobTv = null;
    target.selectIv = null;
    target.backLl = null;
    target.shadow = null;
  }
}
