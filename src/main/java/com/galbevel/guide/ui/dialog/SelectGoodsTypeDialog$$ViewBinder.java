/*
 * Binds the sort-type dialog's views: bind looks up six ids in the inflated layout and stores each
 * view in the matching package-private field of SelectGoodsTypeDialog. unbind sets the same six
 * fields back to null.
 */
package com.galbevel.guide.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.galbevel.guide.R;

public class SelectGoodsTypeDialog$$ViewBinder<T extends SelectGoodsTypeDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the layout, and the quoted text names
        // the field in that error. castView then casts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.renqi_tv, "field 'renqiTv'");
        target.renqiTv = finder.castView(view, R.id.renqi_tv, "field 'renqiTv'");
        view = finder.findRequiredView(source, R.id.xiaoliang_tv, "field 'xiaoliangTv'");
        target.xiaoliangTv = finder.castView(view, R.id.xiaoliang_tv, "field 'xiaoliangTv'");
        view = finder.findRequiredView(source, R.id.xinpin_tv, "field 'xinpinTv'");
        target.xinpinTv = finder.castView(view, R.id.xinpin_tv, "field 'xinpinTv'");
        view = finder.findRequiredView(source, R.id.shengxu_tv, "field 'shengxuTv'");
        target.shengxuTv = finder.castView(view, R.id.shengxu_tv, "field 'shengxuTv'");
        view = finder.findRequiredView(source, R.id.jiangxu_tv, "field 'jiangxuTv'");
        target.jiangxuTv = finder.castView(view, R.id.jiangxu_tv, "field 'jiangxuTv'");
        view = finder.findRequiredView(source, R.id.rl_base, "field 'rlBase'");
        target.rlBase = finder.castView(view, R.id.rl_base, "field 'rlBase'");
    }

    @Override
    public void unbind(T target) {
        // Only the view fields assigned in bind are cleared, so the dialog's type and listener are
        // left untouched by an unbind.
        target.renqiTv = null;
        target.xiaoliangTv = null;
        target.xinpinTv = null;
        target.shengxuTv = null;
        target.jiangxuTv = null;
        target.rlBase = null;
    }
}
