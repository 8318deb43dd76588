/*
 * Extends the guide binder: super.bind first sets the header, then toobar and refresh are looked
 * up by id, both required. unbind clears the header through super, then these two fields.
 */
package com.galbevel.guide.ui.activity.base;

import butterknife.ButterKnife;

import com.galbevel.guide.R;

public class BaseListActivity$$ViewBinder<T extends BaseListActivity> extends BaseGuideActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    target.toobar = finder.castView(finder.findRequiredView(source, R.id.toobar, "field 'toobar'"), R.id.toobar, "field 'toobar'");
    target.refresh = finder.castView(finder.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.toobar = null;
    target.refresh = null;
  }
}
