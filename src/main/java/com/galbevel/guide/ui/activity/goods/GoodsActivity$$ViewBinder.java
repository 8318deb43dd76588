/*
 * Copies the views of a GoodsActivity layout into the activity's fields and clears them again.
 * bind looks up each view by its resource id in source, casts it to the field's declared type and
 * stores it on target. unbind sets the same fields back to null. Both methods cover the same
 * fifteen fields, so a field added to one must also be added to the other.
 */
package com.galbevel.guide.ui.activity.goods;

import android.view.View;

import butterknife.ButterKnife;

import com.galbevel.guide.R;

/**
 * The bound on T lets this binder serve GoodsActivity or a subclass. The fields are assigned
 * directly, so they must stay accessible from this package.
 */
public class GoodsActivity$$ViewBinder<T extends com.galbevel.guide.ui.activity.goods.GoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable serves every lookup: each found view is cast and stored before the next
    // lookup overwrites it.
    View view;
    // findRequiredView raises an error naming the quoted field when the id is missing from source,
    // so every one of these views must exist in the layout. castView reports a type mismatch with
    // the same text.
    view = finder.findRequiredView(source, R.id.ll_goods_like_btn, "field 'llGoodsLikeBtn'");
    target.llGoodsLikeBtn = finder.castView(view, R.id.ll_goods_like_btn, "field 'llGoodsLikeBtn'");
    view = finder.findRequiredView(source, R.id.tv_goods_like_icon, "field 'tvGoodsLikeIcon'");
    target.tvGoodsLikeIcon = finder.castView(view, R.id.tv_goods_like_icon, "field 'tvGoodsLikeIcon'");
    view = finder.findRequiredView(source, R.id.tv_goods_like_btn, "field 'tvGoodsLikeBtn'");
    target.tvGoodsLikeBtn = finder.castView(view, R.id.tv_goods_like_btn, "field 'tvGoodsLikeBtn'");
    view = finder.findRequiredView(source, R.id.ll_goods_store_btn, "field 'llGoodsStoreBtn'");
    target.llGoodsStoreBtn = finder.castView(view, R.id.ll_goods_store_btn, "field 'llGoodsStoreBtn'");
    view = finder.findRequiredView(source, R.id.iv_goods_info_pic, "field 'ivGoodsInfoPic'");
    target.ivGoodsInfoPic = finder.castView(view, R.id.iv_goods_info_pic, "field 'ivGoodsInfoPic'");
    view = finder.findRequiredView(source, R.id.tl_goods_detail_tab, "field 'tlGoodsDetailTab'");
    target.tlGoodsDetailTab = finder.castView(view, R.id.tl_goods_detail_tab, "field 'tlGoodsDetailTab'");
    view = finder.findRequiredView(source, R.id.vp_goods_detail_tab, "field 'vpGoodsDetailTab'");
    target.vpGoodsDetailTab = finder.castView(view, R.id.vp_goods_detail_tab, "field 'vpGoodsDetailTab'");
    view = finder.findRequiredView(source, R.id.tv_goods_btn_compare, "field 'tvGoodsBtnCompare'");
    target.tvGoodsBtnCompare = finder.castView(view, R.id.tv_goods_btn_compare, "field 'tvGoodsBtnCompare'");
    view = finder.findRequiredView(source, R.id.tv_icon_btn_back, "field 'tvIconBtnBack'");
    target.tvIconBtnBack = finder.castView(view, R.id.tv_icon_btn_back, "field 'tvIconBtnBack'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_price2, "field 'tvGoodsPrice2'");
    target.tvGoodsPrice2 = finder.castView(view, R.id.tv_goods_price2, "field 'tvGoodsPrice2'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_desc, "field 'tvGoodsDesc'");
    target.tvGoodsDesc = finder.castView(view, R.id.tv_goods_desc, "field 'tvGoodsDesc'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    // The id is toolbar while the field is toolBar. The quoted text always names the field, not
    // the id.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolbar, "field 'toolBar'");
  }

  @Override
  public void unbind(T target) {
    // Each reference set in bind is cleared here in the same order, so the activity stops holding
    // views after unbinding. Any use of these fields after this call sees null.
    target.llGoodsLikeBtn = null;
    target.tvGoodsLikeIcon = null;
    target.tvGoodsLikeBtn = null;
    target.llGoodsStoreBtn = null;
    target.ivGoodsInfoPic = null;
    target.tlGoodsDetailTab = null;
    target.vpGoodsDetailTab = null;
    target.tvGoodsBtnCompare = null;
    target.tvIconBtnBack = null;
    target.tvGoodsPrice = null;
    target.tvGoodsPrice2 = null;
    target.tvGoodsName = null;
    target.tvGoodsDesc = null;
    target.refresh = null;
    target.toolBar = null;
  }
}
