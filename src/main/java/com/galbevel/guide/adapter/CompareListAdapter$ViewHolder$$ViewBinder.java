/*
 * Fills a CompareListAdapter.ViewHolder's seven view fields from a compare cell's layout, and
 * clears them again. bind looks up each id in source through the finder, which rejects a missing
 * view, then casts the view to the field's declared type. unbind sets every field back to null so
 * the holder keeps no views. The holder's constructor reaches bind through ButterKnife.bind.
 */
package com.galbevel.guide.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galbevel.guide.R;

public class CompareListAdapter$ViewHolder$$ViewBinder<T extends CompareListAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each id is found and then cast as a pair. The string names the field, so a failure
        // message says which view was missing or had the wrong type.
        View view;
        view = finder.findRequiredView(source, R.id.logo_iv, "field 'logoIv'");
        target.logoIv = finder.castView(view, R.id.logo_iv, "field 'logoIv'");
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.subtitle_tv, "field 'subtitleTv'");
        target.subtitleTv = finder.castView(view, R.id.subtitle_tv, "field 'subtitleTv'");
        view = finder.findRequiredView(source, R.id.ll_icon_btn_remove, "field 'deleteLl'");
        target.deleteLl = finder.castView(view, R.id.ll_icon_btn_remove, "field 'deleteLl'");
        view = finder.findRequiredView(source, R.id.jiage_lv, "field 'jiageLv'");
        target.jiageLv = finder.castView(view, R.id.jiage_lv, "field 'jiageLv'");
        view = finder.findRequiredView(source, R.id.canshu_lv, "field 'canshuLv'");
        target.canshuLv = finder.castView(view, R.id.canshu_lv, "field 'canshuLv'");
        view = finder.findRequiredView(source, R.id.rl_goods_compare_main_block, "field 'rlGoodsCompareMainBlock'");
        target.rlGoodsCompareMainBlock = finder.castView(view, R.id.rl_goods_compare_main_block, "field 'rlGoodsCompareMainBlock'");
    }

    @Override
    public void unbind(T target) {
        target.logoIv = null;
        target.titleTv = null;
        target.subtitleTv = null;
        target.deleteLl = null;
        target.jiageLv = null;
        target.canshuLv = null;
        target.rlGoodsCompareMainBlock = null;
    }
}
