/*
 * Binds the goods filter activity's views to its fields and releases them. bind looks up each of
 * the nineteen views by resource id in the given source and stores it on the matching field of the
 * target, cast to that field's type. unbind sets the same nineteen fields back to null. Nothing
 * else is shared between the two calls, so bind must run before any code in the activity reads
 * these fields.
 */
package com.galbevel.guide.ui.activity.goods;

import android.view.View;

import butterknife.ButterKnife;

import com.galbevel.guide.R;

/**
 * The type parameter accepts GoodsFiltrateActivity or any subclass, so one binder can fill the
 * package-visible fields declared on that class for either.
 */
public class GoodsFiltrateActivity$$ViewBinder<T extends com.galbevel.guide.ui.activity.goods.GoodsFiltrateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local View is reused for every lookup. Each found view is cast straight into its
        // field, so the local only holds a view between the find call and the cast.
        View view;
        // findRequiredView is ButterKnife's strict lookup: a missing id fails with an exception
        // that includes the quoted field description. castView does the same on a type mismatch. A
        // layout change that drops or retypes one of these ids therefore fails here, at bind time,
        // rather than later when the field is used.
        view = finder.findRequiredView(source, R.id.tv_goods_filtrate_classify, "field 'tvGoodsFiltrateClassify'");
        target.tvGoodsFiltrateClassify = finder.castView(view, R.id.tv_goods_filtrate_classify, "field 'tvGoodsFiltrateClassify'");
        view = finder.findRequiredView(source, R.id.tv_goods_filtrate_gender_0, "field 'tvGoodsFiltrateGender0'");
        target.tvGoodsFiltrateGender0 = finder.castView(view, R.id.tv_goods_filtrate_gender_0, "field 'tvGoodsFiltrateGender0'");
        view = finder.findRequiredView(source, R.id.tv_goods_filtrate_gender_1, "field 'tvGoodsFiltrateGender1'");
        target.tvGoodsFiltrateGender1 = finder.castView(view, R.id.tv_goods_filtrate_gender_1, "field 'tvGoodsFiltrateGender1'");
        view = finder.findRequiredView(source, R.id.tv_goods_filtrate_gender_2, "field 'tvGoodsFiltrateGender2'");
        target.tvGoodsFiltrateGender2 = finder.castView(view, R.id.tv_goods_filtrate_gender_2, "field 'tvGoodsFiltrateGender2'");
        view = finder.findRequiredView(source, R.id.tv_goods_filtrate_gender_3, "field 'tvGoodsFiltrateGender3'");
        target.tvGoodsFiltrateGender3 = finder.castView(view, R.id.tv_goods_filtrate_gender_3, "field 'tvGoodsFiltrateGender3'");
        view = finder.findRequiredView(source, R.id.tv_goods_filtrate_env_0, "field 'tvGoodsFiltrateEnv0'");
        target.tvGoodsFiltrateEnv0 = finder.castView(view, R.id.tv_goods_filtrate_env_0, "field 'tvGoodsFiltrateEnv0'");
        view = finder.findRequiredView(source, R.id.tv_goods_filtrate_env_1, "field 'tvGoodsFiltrateEnv1'");
        target.tvGoodsFiltrateEnv1 = finder.castView(view, R.id.tv_goods_filtrate_env_1, "field 'tvGoodsFiltrateEnv1'");
        view = finder.findRequiredView(source, R.id.tv_goods_filtrate_env_2, "field 'tvGoodsFiltrateEnv2'");
        target.tvGoodsFiltrateEnv2 = finder.castView(view, R.id.tv_goods_filtrate_env_2, "field 'tvGoodsFiltrateEnv2'");
        view = finder.findRequiredView(source, R.id.tv_goods_filtrate_env_3, "field 'tvGoodsFiltrateEnv3'");
        target.tvGoodsFiltrateEnv3 = finder.castView(view, R.id.tv_goods_filtrate_env_3, "field 'tvGoodsFiltrateEnv3'");
        view = finder.findRequiredView(source, R.id.tv_goods_filtrate_goal_0, "field 'tvGoodsFiltrateGoal0'");
        target.tvGoodsFiltrateGoal0 = finder.castView(view, R.id.tv_goods_filtrate_goal_0, "field 'tvGoodsFiltrateGoal0'");
        view = finder.findRequiredView(source, R.id.tv_goods_filtrate_goal_1, "field 'tvGoodsFiltrateGoal1'");
        target.tvGoodsFiltrateGoal1 = finder.castView(view, R.id.tv_goods_filtrate_goal_1, "field 'tvGoodsFiltrateGoal1'");
        view = finder.findRequiredView(source, R.id.tv_goods_filtrate_goal_2, "field 'tvGoodsFiltrateGoal2'");
        target.tvGoodsFiltrateGoal2 = finder.castView(view, R.id.tv_goods_filtrate_goal_2, "field 'tvGoodsFiltrateGoal2'");
        view = finder.findRequiredView(source, R.id.tv_goods_filtrate_goal_3, "field 'tvGoodsFiltrateGoal3'");
        target.tvGoodsFiltrateGoal3 = finder.castView(view, R.id.tv_goods_filtrate_goal_3, "field 'tvGoodsFiltrateGoal3'");
        // The price range bar gets the same lookup as the text views. Only its cast type differs,
        // and that comes from the field's declared type.
        view = finder.findRequiredView(source, R.id.rs_goods_filtrate_price, "field 'rsGoodsFiltratePrice'");
        target.rsGoodsFiltratePrice = finder.castView(view, R.id.rs_goods_filtrate_price, "field 'rsGoodsFiltratePrice'");
        view = finder.findRequiredView(source, R.id.tv_goods_filtrate_btn, "field 'tvGoodsFiltrateBtn'");
        target.tvGoodsFiltrateBtn = finder.castView(view, R.id.tv_goods_filtrate_btn, "field 'tvGoodsFiltrateBtn'");
        view = finder.findRequiredView(source, R.id.ll_filter_gender, "field 'llFilterGender'");
        target.llFilterGender = finder.castView(view, R.id.ll_filter_gender, "field 'llFilterGender'");
        view = finder.findRequiredView(source, R.id.ll_filter_env, "field 'llFilterEnv'");
        target.llFilterEnv = finder.castView(view, R.id.ll_filter_env, "field 'llFilterEnv'");
        view = finder.findRequiredView(source, R.id.ll_filter_goal, "field 'llFilterGoal'");
        target.llFilterGoal = finder.castView(view, R.id.ll_filter_goal, "field 'llFilterGoal'");
        // The toolbar field is bound but never given a click listener by the activity's
        // bindListener.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolBar'");
        target.toolBar = finder.castView(view, R.id.toolbar, "field 'toolBar'");
    }

    /**
     * Clears exactly the fields bind filled, in the same order. After this, any activity code that
     * reads one of these views dereferences null, so calls must not follow unbind.
     */
    @Override
    public void unbind(T target) {
        target.tvGoodsFiltrateClassify = null;
        target.tvGoodsFiltrateGender0 = null;
        target.tvGoodsFiltrateGender1 = null;
        target.tvGoodsFiltrateGender2 = null;
        target.tvGoodsFiltrateGender3 = null;
        target.tvGoodsFiltrateEnv0 = null;
        target.tvGoodsFiltrateEnv1 = null;
        target.tvGoodsFiltrateEnv2 = null;
        target.tvGoodsFiltrateEnv3 = null;
        target.tvGoodsFiltrateGoal0 = null;
        target.tvGoodsFiltrateGoal1 = null;
        target.tvGoodsFiltrateGoal2 = null;
        target.tvGoodsFiltrateGoal3 = null;
        target.rsGoodsFiltratePrice = null;
        target.tvGoodsFiltrateBtn = null;
        target.llFilterGender = null;
        target.llFilterEnv = null;
        target.llFilterGoal = null;
        target.toolBar = null;
    }
}
