/*
 * Fills the four view fields of a FootmarkListAdapter.ContentViewHolder from its row layout and
 * nulls them again on unbind. ButterKnife.bind in the holder's constructor reaches bind through
 * this class's name.
 */
package com.galbevel.guide.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galbevel.guide.R;

public class FootmarkListAdapter$ContentViewHolder$$ViewBinder<T extends FootmarkListAdapter.ContentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails when the layout has no view with that id, and the quoted
    // field name appears in the failure message. castView then casts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.base_ll, "field 'baseLl'");
    target.baseLl = finder.castView(view, R.id.base_ll, "field 'baseLl'");
    view = finder.findRequiredView(source, R.id.sdv_footmark_goods_logo, "field 'sdvFootmarkGoodsLogo'");
    target.sdvFootmarkGoodsLogo = finder.castView(view, R.id.sdv_footmark_goods_logo, "field 'sdvFootmarkGoodsLogo'");
    view = finder.findRequiredView(source, R.id.tv_footmark_goods_title, "field 'tvFootmarkGoodsTitle'");
    target.tvFootmarkGoodsTitle = finder.castView(view, R.id.tv_footmark_goods_title, "field 'tvFootmarkGoodsTitle'");
    view = finder.findRequiredView(source, R.id.tv_footmark_goods_subtitle, "field 'tvFootmarkGoodsSubtitle'");
    target.tvFootmarkGoodsSubtitle = finder.castView(view, R.id.tv_footmark_goods_subtitle, "field 'tvFootmarkGoodsSubtitle'");
  }

  @Override
  public void unbind(T target) {
    target.baseLl = null;
    target.sdvFootmarkGoodsLogo = null;
    target.tvFootmarkGoodsTitle = null;
    target.tvFootmarkGoodsSubtitle = null;
  }
}
