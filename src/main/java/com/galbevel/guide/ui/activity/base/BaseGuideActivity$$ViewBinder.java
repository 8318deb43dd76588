/*
 * Binds guidanceHeadView from R.id.ghv_headview_guidance; findRequiredView fails when the layout
 * lacks that view, and unbind clears the field.
 */
package com.galbevel.guide.ui.activity.base;

import butterknife.ButterKnife;

import com.galbevel.guide.R;

public class BaseGuideActivity$$ViewBinder<T extends BaseGuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.guidanceHeadView = finder.castView(finder.findRequiredView(source, R.id.ghv_headview_guidance, "field 'guidanceHeadView'"), R.id.ghv_headview_guidance, "field 'guidanceHeadView'");
  }

  @Override
  public void unbind(T target) {
    target.guidanceHeadView = null;
  }
}
