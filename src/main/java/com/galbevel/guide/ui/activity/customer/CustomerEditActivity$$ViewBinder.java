/*
 * Binds the eight views of the customer edit screen to the activity's fields, and clears them
 * again. bind looks up each view by its resource id through the ButterKnife finder and casts it to
 * the field's type. unbind nulls the same fields, so the activity keeps no references to its views
 * afterwards.
 */
package com.galbevel.guide.ui.activity.customer;

import android.view.View;

import butterknife.ButterKnife;

import com.galbevel.guide.R;

public class CustomerEditActivity$$ViewBinder<T extends com.galbevel.guide.ui.activity.customer.CustomerEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is a required lookup, so a layout without any of these ids fails here instead of
   * leaving a field null. The quoted field name only labels the finder's error message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_guide_btn_save, "field 'tbBtnSave'");
    target.tbBtnSave = finder.castView(view, R.id.tv_guide_btn_save, "field 'tbBtnSave'");
    view = finder.findRequiredView(source, R.id.tv_customer_gender_male, "field 'tvCustomerGenderMale'");
    target.tvCustomerGenderMale = finder.castView(view, R.id.tv_customer_gender_male, "field 'tvCustomerGenderMale'");
    view = finder.findRequiredView(source, R.id.tv_customer_gender_female, "field 'tvCustomerGenderFemale'");
    target.tvCustomerGenderFemale = finder.castView(view, R.id.tv_customer_gender_female, "field 'tvCustomerGenderFemale'");
    view = finder.findRequiredView(source, R.id.et_customer_name, "field 'etCustomerName'");
    target.etCustomerName = finder.castView(view, R.id.et_customer_name, "field 'etCustomerName'");
    view = finder.findRequiredView(source, R.id.et_customer_height, "field 'etCustomerHeight'");
    target.etCustomerHeight = finder.castView(view, R.id.et_customer_height, "field 'etCustomerHeight'");
    view = finder.findRequiredView(source, R.id.et_customer_weight, "field 'etCustomerWeight'");
    target.etCustomerWeight = finder.castView(view, R.id.et_customer_weight, "field 'etCustomerWeight'");
    view = finder.findRequiredView(source, R.id.et_customer_phone, "field 'etCustomerPhone'");
    target.etCustomerPhone = finder.castView(view, R.id.et_customer_phone, "field 'etCustomerPhone'");
    view = finder.findRequiredView(source, R.id.et_customer_remark, "field 'etCustomerRemark'");
    target.etCustomerRemark = finder.castView(view, R.id.et_customer_remark, "field 'etCustomerRemark'");
  }

  /**
   * Clears exactly the fields that bind assigns, so a view field added to one method must also be
   * added to the other.
   */
  @Override
  public void unbind(T target) {
    target.tbBtnSave = null;
    target.tvCustomerGenderMale = null;
    target.tvCustomerGenderFemale = null;
    target.etCustomerName = null;
    target.etCustomerHeight = null;
    target.etCustomerWeight = null;
    target.etCustomerPhone = null;
    target.etCustomerRemark = null;
  }
}
