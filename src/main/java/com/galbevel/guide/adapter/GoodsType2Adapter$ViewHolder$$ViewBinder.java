/*
 * Looks up the image, title and clickable container views of a GoodsType2Adapter picture row by
 * resource id and stores them in the holder's fields; unbind sets the same three fields back to
 * null.
 */
package com.galbevel.guide.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galbevel.guide.R;

public class GoodsType2Adapter$ViewHolder$$ViewBinder<T extends GoodsType2Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the inflated row, so the item layout must
    // define all three ids.
    view = finder.findRequiredView(source, R.id.sdv_left_view_image, "field 'sdvLogo'");
    target.sdvLogo = finder.castView(view, R.id.sdv_left_view_image, "field 'sdvLogo'");
    view = finder.findRequiredView(source, R.id.tv_left_view_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_left_view_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_goods_type, "field 'llGoodsType'");
    target.llGoodsType = finder.castView(view, R.id.ll_goods_type, "field 'llGoodsType'");
  }

  @Override public void unbind(T target) {
    target.sdvLogo = null;
    target.tvTitle = null;
    target.llGoodsType = null;
  }
}
