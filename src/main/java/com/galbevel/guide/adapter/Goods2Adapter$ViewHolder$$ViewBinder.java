/*
 * Fills the twelve view fields of a Goods2Adapter.ViewHolder and nulls them all on unbind. The
 * plain ids hold the left goods and the ids ending in 3 hold the right goods. ButterKnife.bind in
 * the holder's constructor calls bind through this class's name.
 */
package com.galbevel.guide.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galbevel.guide.R;

public class Goods2Adapter$ViewHolder$$ViewBinder<T extends Goods2Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id must exist in the row layout: findRequiredView fails otherwise, naming the quoted
    // field. castView casts the found view to the field's declared type, such as SimpleDraweeView
    // for logoIv.
    view = finder.findRequiredView(source, R.id.logo_iv, "field 'logoIv'");
    target.logoIv = finder.castView(view, R.id.logo_iv, "field 'logoIv'");
    view = finder.findRequiredView(source, R.id.rexiao_iv, "field 'rexiaoIv'");
    target.rexiaoIv = finder.castView(view, R.id.rexiao_iv, "field 'rexiaoIv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.subtitle_tv, "field 'subtitleTv'");
    target.subtitleTv = finder.castView(view, R.id.subtitle_tv, "field 'subtitleTv'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
    target.priceTv = finder.castView(view, R.id.price_tv, "field 'priceTv'");
    view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
    target.llLeft = finder.castView(view, R.id.ll_left, "field 'llLeft'");
    // These are the right-hand goods views, which Goods2Adapter fills from the next list item or
    // hides when there is none.
    view = finder.findRequiredView(source, R.id.logo_iv3, "field 'logoIv3'");
    target.logoIv3 = finder.castView(view, R.id.logo_iv3, "field 'logoIv3'");
    view = finder.findRequiredView(source, R.id.rexiao_iv3, "field 'rexiaoIv3'");
    target.rexiaoIv3 = finder.castView(view, R.id.rexiao_iv3, "field 'rexiaoIv3'");
    view = finder.findRequiredView(source, R.id.title_tv3, "field 'titleTv3'");
    target.titleTv3 = finder.castView(view, R.id.title_tv3, "field 'titleTv3'");
    view = finder.findRequiredView(source, R.id.subtitle_tv3, "field 'subtitleTv3'");
    target.subtitleTv3 = finder.castView(view, R.id.subtitle_tv3, "field 'subtitleTv3'");
    view = finder.findRequiredView(source, R.id.price_tv3, "field 'priceTv3'");
    target.priceTv3 = finder.castView(view, R.id.price_tv3, "field 'priceTv3'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field releases the holder's references to the row's views. Any field added to
    // bind needs a matching line here.
    target.logoIv = null;
    target.rexiaoIv = null;
    target.titleTv = null;
    target.subtitleTv = null;
    target.priceTv = null;
    target.llLeft = null;
    target.logoIv3 = null;
    target.rexiaoIv3 = null;
    target.titleTv3 = null;
    target.subtitleTv3 = null;
    target.priceTv3 = null;
    target.llRight = null;
  }
}
