/*
 * Binds the item_sku_list row's name_tv, select_tv and list_view into SkuListAdapter.ViewHolder's
 * nameTv, selectTv and listView fields, casting each view to its field's type, and nulls all three
 * on unbind.
 */
package com.galbevel.guide.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galbevel.guide.R;

public class SkuListAdapter$ViewHolder$$ViewBinder<T extends SkuListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.select_tv, "field 'selectTv'");
    target.selectTv = finder.castView(view, R.id.select_tv, "field 'selectTv'");
    // list_view is cast to the holder's NestedRecyclerView field, so that id must be of that type
    // in the layout.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    target.nameTv = null;
    target.selectTv = null;
    target.listView = null;
  }
}
