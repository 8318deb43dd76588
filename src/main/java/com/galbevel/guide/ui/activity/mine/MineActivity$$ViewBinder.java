/*
 * Connects the mine screen's fifteen views to MineActivity's package-visible fields. bind finds
 * each view in source by resource id and casts it to the field's declared type. unbind sets every
 * one of those fields back to null. There is no base binder to call, so this class binds exactly
 * the fields listed here.
 */
package com.galbevel.guide.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbevel.guide.R;

public class MineActivity$$ViewBinder<T extends MineActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first finds a required view, then casts it. The string names the field in the
    // error raised when the id is missing or the view does not match the field's type.
    view = finder.findRequiredView(source, R.id.ll_customer_list, "field 'llCustomerList'");
    target.llCustomerList = finder.castView(view, R.id.ll_customer_list, "field 'llCustomerList'");
    view = finder.findRequiredView(source, R.id.ll_footmark_list, "field 'llFootmarkList'");
    target.llFootmarkList = finder.castView(view, R.id.ll_footmark_list, "field 'llFootmarkList'");
    // The id ll_unrelate_list and the field llUnrelatedList differ in spelling; the id is the one
    // the layout must contain.
    view = finder.findRequiredView(source, R.id.ll_unrelate_list, "field 'llUnrelatedList'");
    target.llUnrelatedList = finder.castView(view, R.id.ll_unrelate_list, "field 'llUnrelatedList'");
    view = finder.findRequiredView(source, R.id.tv_mine_btn_close, "field 'tbBtnClose'");
    target.tbBtnClose = finder.castView(view, R.id.tv_mine_btn_close, "field 'tbBtnClose'");
    view = finder.findRequiredView(source, R.id.tv_guide_num, "field 'tvGuideNum'");
    target.tvGuideNum = finder.castView(view, R.id.tv_guide_num, "field 'tvGuideNum'");
    view = finder.findRequiredView(source, R.id.tv_guide_user_count, "field 'tvGuideUserCount'");
    target.tvGuideUserCount = finder.castView(view, R.id.tv_guide_user_count, "field 'tvGuideUserCount'");
    view = finder.findRequiredView(source, R.id.tv_guide_unrelate_count, "field 'tvGuideUnrelateCount'");
    target.tvGuideUnrelateCount = finder.castView(view, R.id.tv_guide_unrelate_count, "field 'tvGuideUnrelateCount'");
    view = finder.findRequiredView(source, R.id.tv_mine_store_name, "field 'tvMineStoreName'");
    target.tvMineStoreName = finder.castView(view, R.id.tv_mine_store_name, "field 'tvMineStoreName'");
    view = finder.findRequiredView(source, R.id.ll_guide_num, "field 'llGuideNum'");
    target.llGuideNum = finder.castView(view, R.id.ll_guide_num, "field 'llGuideNum'");
    view = finder.findRequiredView(source, R.id.ll_cache_data_btn, "field 'llCacheDataBtn'");
    target.llCacheDataBtn = finder.castView(view, R.id.ll_cache_data_btn, "field 'llCacheDataBtn'");
    view = finder.findRequiredView(source, R.id.tv_cache_data_size, "field 'tvCacheDataSize'");
    target.tvCacheDataSize = finder.castView(view, R.id.tv_cache_data_size, "field 'tvCacheDataSize'");
    view = finder.findRequiredView(source, R.id.btn_user_agreement, "field 'btnUserAgreement'");
    target.btnUserAgreement = finder.castView(view, R.id.btn_user_agreement, "field 'btnUserAgreement'");
    view = finder.findRequiredView(source, R.id.btn_privacy_agreement, "field 'btnPrivacyAgreement'");
    target.btnPrivacyAgreement = finder.castView(view, R.id.btn_privacy_agreement, "field 'btnPrivacyAgreement'");
    view = finder.findRequiredView(source, R.id.ll_del_account_btn, "field 'llDelAccountBtn'");
    target.llDelAccountBtn = finder.castView(view, R.id.ll_del_account_btn, "field 'llDelAccountBtn'");
    // bindListener in MineActivity dereferences these fields, so bind must have run before it is
    // called.
    view = finder.findRequiredView(source, R.id.beian_tv, "field 'beianTv'");
    target.beianTv = finder.castView(view, R.id.beian_tv, "field 'beianTv'");
  }

  @Override
  public void unbind(T target) {
    // Every field that bind sets is cleared here, so the activity no longer holds its views. A
    // field added to bind needs a matching line in unbind.
    target.llCustomerList = null;
    target.llFootmarkList = null;
    target.llUnrelatedList = null;
    target.tbBtnClose = null;
    target.tvGuideNum = null;
    target.tvGuideUserCount = null;
    target.tvGuideUnrelateCount = null;
    target.tvMineStoreName = null;
    target.llGuideNum = null;
    target.llCacheDataBtn = null;
    target.tvCacheDataSize = null;
    target.btnUserAgreement = null;
    target.btnPrivacyAgreement = null;
    target.llDelAccountBtn = null;
    target.beianTv = null;
  }
}
