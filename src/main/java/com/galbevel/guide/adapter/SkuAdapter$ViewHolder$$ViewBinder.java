/*
 * Puts the item_sku layout's name_tv view into SkuAdapter.ViewHolder's nameTv field on bind, and
 * sets that field back to null on unbind.
 */
package com.galbevel.guide.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galbevel.guide.R;

public class SkuAdapter$ViewHolder$$ViewBinder<T extends SkuAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no name_tv, and the string names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
  }

  @Override
  public void unbind(T target) {
    target.nameTv = null;
  }
}
