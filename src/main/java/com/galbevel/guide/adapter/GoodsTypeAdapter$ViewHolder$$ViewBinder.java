/*
 * Fills the seven view fields of a GoodsTypeAdapter two-slot row: a left and a right slot, each
 * with a logo, a title and its own container, plus the enclosing container. unbind sets all seven
 * fields back to null.
 */
package com.galbevel.guide.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galbevel.guide.R;

public class GoodsTypeAdapter$ViewHolder$$ViewBinder<T extends GoodsTypeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup uses findRequiredView, which throws when the id is missing from the inflated
    // layout, so the item layout must contain all seven ids.
    view = finder.findRequiredView(source, R.id.logo_iv, "field 'logoIv'");
    target.logoIv = finder.castView(view, R.id.logo_iv, "field 'logoIv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.left_ll, "field 'leftLl'");
    target.leftLl = finder.castView(view, R.id.left_ll, "field 'leftLl'");
    view = finder.findRequiredView(source, R.id.logo_iv2, "field 'logoIv2'");
    target.logoIv2 = finder.castView(view, R.id.logo_iv2, "field 'logoIv2'");
    view = finder.findRequiredView(source, R.id.title_tv2, "field 'titleTv2'");
    target.titleTv2 = finder.castView(view, R.id.title_tv2, "field 'titleTv2'");
    view = finder.findRequiredView(source, R.id.right_ll, "field 'rightLl'");
    target.rightLl = finder.castView(view, R.id.right_ll, "field 'rightLl'");
    view = finder.findRequiredView(source, R.id.base_ll, "field 'baseLl'");
    target.baseLl = finder.castView(view, R.id.base_ll, "field 'baseLl'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.logoIv = null;
    target.titleTv = null;
    target.leftLl = null;
    target.logoIv2 = null;
    target.titleTv2 = null;
    target.rightLl = null;
    target.baseLl = null;
  }
}
