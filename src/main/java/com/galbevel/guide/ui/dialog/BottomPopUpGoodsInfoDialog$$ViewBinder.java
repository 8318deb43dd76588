/*
 * Copies eleven views from an inflated layout into the package-private fields of the goods-info
 * dialog, and clears them again. bind resolves each view by resource id and casts it to the
 * field's declared type. unbind nulls those same fields so the dialog no longer holds them. bind
 * must run before the dialog touches any of these fields, because the dialog's methods use them
 * without null checks.
 */
package com.galbevel.guide.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galbevel.guide.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * The type bound T lets this binder fill a subclass of the dialog too, since it only writes fields
 * declared on the dialog itself.
 */
public class BottomPopUpGoodsInfoDialog$$ViewBinder<T extends BottomPopUpGoodsInfoDialog> implements ButterKnife.ViewBinder<T> {

    /**
     * Each pair of calls looks up one required view in source and casts it. The quoted text names
     * the field in the error ButterKnife reports when the id is absent or the view has the wrong
     * type, and one such failure stops binding at that field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; its value matters only between each find and the
        // cast that follows it.
        View view;
        view = finder.findRequiredView(source, R.id.danwei_tv, "field 'danweiTv'");
        target.danweiTv = finder.castView(view, R.id.danwei_tv, "field 'danweiTv'");
        view = finder.findRequiredView(source, R.id.tv_goods_store_btn_clone, "field 'tvGoodsStoreBtnClone'");
        target.tvGoodsStoreBtnClone = finder.castView(view, R.id.tv_goods_store_btn_clone, "field 'tvGoodsStoreBtnClone'");
        view = finder.findRequiredView(source, R.id.bpv_bottom_view, "field 'bpvBottomView'");
        target.bpvBottomView = finder.castView(view, R.id.bpv_bottom_view, "field 'bpvBottomView'");
        view = finder.findRequiredView(source, R.id.rl_goods_store_btn_close, "field 'rlGoodsStoreBtnClose'");
        target.rlGoodsStoreBtnClose = finder.castView(view, R.id.rl_goods_store_btn_close, "field 'rlGoodsStoreBtnClose'");
        view = finder.findRequiredView(source, R.id.sdv_goods_logo, "field 'sdvGoodsLogo'");
        target.sdvGoodsLogo = finder.castView(view, R.id.sdv_goods_logo, "field 'sdvGoodsLogo'");
        view = finder.findRequiredView(source, R.id.tv_goods_bottom_price, "field 'tvGoodsBottomPrice'");
        target.tvGoodsBottomPrice = finder.castView(view, R.id.tv_goods_bottom_price, "field 'tvGoodsBottomPrice'");
        view = finder.findRequiredView(source, R.id.tv_goods_bottom_price2, "field 'tvGoodsBottomPrice2'");
        target.tvGoodsBottomPrice2 = finder.castView(view, R.id.tv_goods_bottom_price2, "field 'tvGoodsBottomPrice2'");
        view = finder.findRequiredView(source, R.id.sku_list_view, "field 'skuListView'");
        target.skuListView = finder.castView(view, R.id.sku_list_view, "field 'skuListView'");
        view = finder.findRequiredView(source, R.id.tv_goods_bottom_status, "field 'tvGoodsBottomStatus'");
        target.tvGoodsBottomStatus = finder.castView(view, R.id.tv_goods_bottom_status, "field 'tvGoodsBottomStatus'");
        view = finder.findRequiredView(source, R.id.avi, "field 'avi'");
        target.avi = finder.castView(view, R.id.avi, "field 'avi'");
        view = finder.findRequiredView(source, R.id.rl_bg_view, "field 'rlBgView'");
        target.rlBgView = finder.castView(view, R.id.rl_bg_view, "field 'rlBgView'");
    }

    @Override
    public void unbind(T target) {
        target.danweiTv = null;
        target.tvGoodsStoreBtnClone = null;
        target.bpvBottomView = null;
        target.rlGoodsStoreBtnClose = null;
        target.sdvGoodsLogo = null;
        target.tvGoodsBottomPrice = null;
        target.tvGoodsBottomPrice2 = null;
        target.skuListView = null;
        target.tvGoodsBottomStatus = null;
        target.avi = null;
        target.rlBgView = null;
    }
}
