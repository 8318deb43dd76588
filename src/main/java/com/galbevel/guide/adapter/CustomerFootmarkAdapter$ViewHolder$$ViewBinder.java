/*
 * Fills a CustomerFootmarkAdapter.ViewHolder's four view fields from a footmark row's layout
 * through the finder, which fails on a missing id, and casts each to the field's type. unbind
 * nulls the fields so the holder no longer keeps the row's views.
 */
package com.galbevel.guide.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galbevel.guide.R;

public class CustomerFootmarkAdapter$ViewHolder$$ViewBinder<T extends CustomerFootmarkAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The logo is cast to SimpleDraweeView so the adapter can load it by URI. The section
        // layout is the tappable row area.
        View view;
        view = finder.findRequiredView(source, R.id.sdv_footmark_goods_logo, "field 'sdvFootmarkGoodsLogo'");
        target.sdvFootmarkGoodsLogo = finder.castView(view, R.id.sdv_footmark_goods_logo, "field 'sdvFootmarkGoodsLogo'");
        view = finder.findRequiredView(source, R.id.tv_footmark_goods_title, "field 'tvFootmarkGoodsTitle'");
        target.tvFootmarkGoodsTitle = finder.castView(view, R.id.tv_footmark_goods_title, "field 'tvFootmarkGoodsTitle'");
        view = finder.findRequiredView(source, R.id.tv_footmark_goods_price, "field 'tvFootmarkGoodsPrice'");
        target.tvFootmarkGoodsPrice = finder.castView(view, R.id.tv_footmark_goods_price, "field 'tvFootmarkGoodsPrice'");
        view = finder.findRequiredView(source, R.id.ll_footmark_goods_section, "field 'llFootmarkGoodsSection'");
        target.llFootmarkGoodsSection = finder.castView(view, R.id.ll_footmark_goods_section, "field 'llFootmarkGoodsSection'");
    }

    @Override
    public void unbind(T target) {
        target.sdvFootmarkGoodsLogo = null;
        target.tvFootmarkGoodsTitle = null;
        target.tvFootmarkGoodsPrice = null;
        target.llFootmarkGoodsSection = null;
    }
}
