/*
 * Binds the customer list screen's search header, count label, list and filter controls to the
 * activity's fields. The base refresh binder runs first in both bind and unbind, so the inherited
 * views are bound before these and cleared before these.
 */
package com.galbevel.guide.ui.activity.customer;

import android.view.View;

import butterknife.ButterKnife;

import com.galbevel.guide.R;
import com.galbevel.guide.ui.activity.base.BaseRefreshActivity$$ViewBinder;

public class CustomerListActivity$$ViewBinder<T extends com.galbevel.guide.ui.activity.customer.CustomerListActivity> extends BaseRefreshActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binder handles the views declared by the base refresh activity, so this class
    // only binds the fields CustomerListActivity adds.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.shd_head_view_searchable, "field 'headView'");
    target.headView = finder.castView(view, R.id.shd_head_view_searchable, "field 'headView'");
    view = finder.findRequiredView(source, R.id.tv_custom_list_num, "field 'tvCustomListNum'");
    target.tvCustomListNum = finder.castView(view, R.id.tv_custom_list_num, "field 'tvCustomListNum'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.search_type_ll, "field 'searchTypeLl'");
    target.searchTypeLl = finder.castView(view, R.id.search_type_ll, "field 'searchTypeLl'");
    view = finder.findRequiredView(source, R.id.search_type_tv, "field 'searchTypeTv'");
    target.searchTypeTv = finder.castView(view, R.id.search_type_tv, "field 'searchTypeTv'");
  }

  @Override
  public void unbind(T target) {
    // Clears only this class's five fields; the base binder has already released its own.
    super.unbind(target);

    target.headView = null;
    target.tvCustomListNum = null;
    target.listView = null;
    target.searchTypeLl = null;
    target.searchTypeTv = null;
  }
}
