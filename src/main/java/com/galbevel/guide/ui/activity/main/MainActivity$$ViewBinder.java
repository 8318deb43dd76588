/*
 * Binds MainActivity's category list and two text buttons to their fields by id, and clears them
 * on unbind so the views are no longer referenced.
 */
package com.galbevel.guide.ui.activity.main;

import android.view.View;

import butterknife.ButterKnife;

import com.galbevel.guide.R;

public class MainActivity$$ViewBinder<T extends com.galbevel.guide.ui.activity.main.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required, so activity_main must contain all three ids, including the guide
    // helper button even when it is set to GONE.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_main_btn_mine, "field 'tvMainBtnMine'");
    target.tvMainBtnMine = finder.castView(view, R.id.tv_main_btn_mine, "field 'tvMainBtnMine'");
    view = finder.findRequiredView(source, R.id.tv_main_btn_guide_helper, "field 'tvMainBtnGuideHelper'");
    target.tvMainBtnGuideHelper = finder.castView(view, R.id.tv_main_btn_guide_helper, "field 'tvMainBtnGuideHelper'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.tvMainBtnMine = null;
    target.tvMainBtnGuideHelper = null;
  }
}
