/*
 * Binds the login screen's twelve views into LoginActivity's fields: the animated logo, the
 * username and password inputs, the password and WeChat login buttons, the two agreement links,
 * the agreement icon and text, and two further views. bind finds each view in source by id, casts
 * it to the field's type and fails if either step fails. unbind nulls every field so the activity
 * stops holding the views.
 */
package com.galbevel.guide.ui.activity.main;

import android.view.View;

import butterknife.ButterKnife;

import com.galbevel.guide.R;

public class LoginActivity$$ViewBinder<T extends com.galbevel.guide.ui.activity.main.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gradient_logo, "field 'gradientLogo'");
    target.gradientLogo = finder.castView(view, R.id.gradient_logo, "field 'gradientLogo'");
    view = finder.findRequiredView(source, R.id.et_username, "field 'etUsername'");
    target.etUsername = finder.castView(view, R.id.et_username, "field 'etUsername'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    // btnLogin is bound to ll_login_btn, the id onClick matches for password login. The view in
    // the layout must be an NbButton, or castView fails.
    view = finder.findRequiredView(source, R.id.ll_login_btn, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.ll_login_btn, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.ll_login_content, "field 'llLoginContent'");
    target.llLoginContent = finder.castView(view, R.id.ll_login_content, "field 'llLoginContent'");
    view = finder.findRequiredView(source, R.id.ll_wx_login_btn, "field 'llWxLoginBtn'");
    target.llWxLoginBtn = finder.castView(view, R.id.ll_wx_login_btn, "field 'llWxLoginBtn'");
    view = finder.findRequiredView(source, R.id.btn_user_agreement, "field 'btnUserAgreement'");
    target.btnUserAgreement = finder.castView(view, R.id.btn_user_agreement, "field 'btnUserAgreement'");
    view = finder.findRequiredView(source, R.id.btn_privacy_agreement, "field 'btnPrivacyAgreement'");
    target.btnPrivacyAgreement = finder.castView(view, R.id.btn_privacy_agreement, "field 'btnPrivacyAgreement'");
    view = finder.findRequiredView(source, R.id.relative_layout_phone_code, "field 'relativeLayoutPhoneCode'");
    target.relativeLayoutPhoneCode = finder.castView(view, R.id.relative_layout_phone_code, "field 'relativeLayoutPhoneCode'");
    view = finder.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat'");
    target.ivWechat = finder.castView(view, R.id.iv_wechat, "field 'ivWechat'");
    // selectIv and agreeTv both toggle the agreement flag in LoginActivity, so both must exist in
    // the layout for bind to succeed.
    view = finder.findRequiredView(source, R.id.select_iv, "field 'selectIv'");
    target.selectIv = finder.castView(view, R.id.select_iv, "field 'selectIv'");
    view = finder.findRequiredView(source, R.id.agree_tv, "field 'agreeTv'");
    target.agreeTv = finder.castView(view, R.id.agree_tv, "field 'agreeTv'");
  }

  @Override
  public void unbind(T target) {
    // After this these fields are null. LoginActivity.onDestroy removes any pending delayed login
    // message, because that message reads the input fields.
    target.gradientLogo = null;
    target.etUsername = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.llLoginContent = null;
    target.llWxLoginBtn = null;
    target.btnUserAgreement = null;
    target.btnPrivacyAgreement = null;
    target.relativeLayoutPhoneCode = null;
    target.ivWechat = null;
    target.selectIv = null;
    target.agreeTv = null;
  }
}
