/*
 * Copies the title_tv view from a GoodsType2Adapter heading row into the holder's titleTv field on
 * bind, throwing if the layout lacks that id, and clears the field on unbind.
 */
package com.galbevel.guide.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galbevel.guide.R;

public class GoodsType2Adapter$TitleViewHolder$$ViewBinder<T extends GoodsType2Adapter.TitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
  }

  @Override public void unbind(T target) {
    target.titleTv = null;
  }
}
