/*
 * Connects the item_unrelated layout to UnrelatedAdapter.ViewHolder. Three text views, for the
 * time, footprint count and goods name, plus the save-button layout are each looked up by id,
 * required to exist and cast to the field's declared type. unbind sets all four fields back to
 * null so the holder no longer refers to those views.
 */
package com.galbevel.guide.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galbevel.guide.R;

public class UnrelatedAdapter$ViewHolder$$ViewBinder<T extends UnrelatedAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_unrelated_datetime, "field 'tvUnrelatedDatetime'");
    target.tvUnrelatedDatetime = finder.castView(view, R.id.tv_unrelated_datetime, "field 'tvUnrelatedDatetime'");
    view = finder.findRequiredView(source, R.id.tv_unrelated_footmark, "field 'tvUnrelatedFootmark'");
    target.tvUnrelatedFootmark = finder.castView(view, R.id.tv_unrelated_footmark, "field 'tvUnrelatedFootmark'");
    view = finder.findRequiredView(source, R.id.tv_unrelated_goods_name, "field 'tvUnrelatedGoodsName'");
    target.tvUnrelatedGoodsName = finder.castView(view, R.id.tv_unrelated_goods_name, "field 'tvUnrelatedGoodsName'");
    // ll_unrelated_btn_save must be a LinearLayout, matching the holder field, or the cast fails.
    view = finder.findRequiredView(source, R.id.ll_unrelated_btn_save, "field 'llUnrelatedBtnSave'");
    target.llUnrelatedBtnSave = finder.castView(view, R.id.ll_unrelated_btn_save, "field 'llUnrelatedBtnSave'");
  }

  @Override
  public void unbind(T target) {
    target.tvUnrelatedDatetime = null;
    target.tvUnrelatedFootmark = null;
    target.tvUnrelatedGoodsName = null;
    target.llUnrelatedBtnSave = null;
  }
}
