/*
 * Extends the base refresh binder: it binds the inherited views first, then the list view, and
 * unbind clears them in the same order.
 */
package com.galbevel.guide.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.galbevel.guide.R;
import com.galbevel.guide.ui.activity.base.BaseRefreshActivity$$ViewBinder;

public class UnrelatedListActivity$$ViewBinder<T extends com.galbevel.guide.ui.activity.mine.UnrelatedListActivity> extends BaseRefreshActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Must run first so that the base class's fields are bound as well.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.listView = null;
  }
}
