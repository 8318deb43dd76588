/*
 * Fills nameTv and contentTv of a GoodsCanshuAdapter.ViewHolder from the row layout, failing if
 * either id is missing, and clears both on unbind. ButterKnife.bind in the holder's constructor
 * invokes it.
 */
package com.galbevel.guide.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galbevel.guide.R;

public class GoodsCanshuAdapter$ViewHolder$$ViewBinder<T extends GoodsCanshuAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.content_tv, "field 'contentTv'");
  }

  @Override
  public void unbind(T target) {
    target.nameTv = null;
    target.contentTv = null;
  }
}
