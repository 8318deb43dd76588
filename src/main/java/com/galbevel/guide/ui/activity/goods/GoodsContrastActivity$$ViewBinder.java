/*
 * Binds GoodsContrastActivity's view fields to the views in its layout for ButterKnife. bind first
 * lets the base activity's binder fill its own fields, then looks up each id in the source and
 * assigns the cast view to the matching field. unbind clears the same fields after the base binder
 * has run. The field names and ids here must stay in step with the activity's fields and its
 * layout.
 */
package com.galbevel.guide.ui.activity.goods;

import android.view.View;

import butterknife.ButterKnife;

import com.galbevel.guide.R;

public class GoodsContrastActivity$$ViewBinder<T extends com.galbevel.guide.ui.activity.goods.GoodsContrastActivity> extends com.galbevel.guide.ui.activity.base.BaseGuideActivity$$ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is absent from the source,
   * so a layout that lacks any of these views stops binding instead of leaving a null field.
   * castView turns the found View into the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.toobar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toobar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.title_lv, "field 'titleLv'");
    target.titleLv = finder.castView(view, R.id.title_lv, "field 'titleLv'");
    view = finder.findRequiredView(source, R.id.ll_base, "field 'llBase'");
    target.llBase = finder.castView(view, R.id.ll_base, "field 'llBase'");
    view = finder.findRequiredView(source, R.id.goods_lv, "field 'goodsLv'");
    target.goodsLv = finder.castView(view, R.id.goods_lv, "field 'goodsLv'");
    view = finder.findRequiredView(source, R.id.no_duibi_ll, "field 'noDuibiLl'");
    target.noDuibiLl = finder.castView(view, R.id.no_duibi_ll, "field 'noDuibiLl'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.bike_compare_tv, "field 'bikeCompareTv'");
    target.bikeCompareTv = finder.castView(view, R.id.bike_compare_tv, "field 'bikeCompareTv'");
    view = finder.findRequiredView(source, R.id.electric_compare_tv, "field 'electricCompareTv'");
    target.electricCompareTv = finder.castView(view, R.id.electric_compare_tv, "field 'electricCompareTv'");
    view = finder.findRequiredView(source, R.id.ll_select_type, "field 'llSelectType'");
    target.llSelectType = finder.castView(view, R.id.ll_select_type, "field 'llSelectType'");
    view = finder.findRequiredView(source, R.id.iv_finger, "field 'ivFinger'");
    target.ivFinger = finder.castView(view, R.id.iv_finger, "field 'ivFinger'");
    view = finder.findRequiredView(source, R.id.to_goods_type_tv, "field 'toGoodsTypeTv'");
    target.toGoodsTypeTv = finder.castView(view, R.id.to_goods_type_tv, "field 'toGoodsTypeTv'");
  }

  /**
   * Setting each field to null releases the activity's hold on the views once it is unbound; any
   * field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.toolBar = null;
    target.titleLv = null;
    target.llBase = null;
    target.goodsLv = null;
    target.noDuibiLl = null;
    target.scrollView = null;
    target.bikeCompareTv = null;
    target.electricCompareTv = null;
    target.llSelectType = null;
    target.ivFinger = null;
    target.toGoodsTypeTv = null;
  }
}
