/*
 * Looks up six required views in a SelectCustomerDialog layout: the sort container, four option
 * texts and the base layout. It casts each one to its field's type and assigns it to the dialog.
 * unbind nulls the same six fields, and the dialog's initData and bindListener read them only
 * after bind has run.
 */
package com.galbevel.guide.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.galbevel.guide.R;

public class SelectCustomerDialog$$ViewBinder<T extends SelectCustomerDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // llSelectCustomerSort must be laid out inside a RelativeLayout, because the dialog later
    // casts its layout params to RelativeLayout.LayoutParams.
    view = finder.findRequiredView(source, R.id.ll_select_customer_sort, "field 'llSelectCustomerSort'");
    target.llSelectCustomerSort = finder.castView(view, R.id.ll_select_customer_sort, "field 'llSelectCustomerSort'");
    view = finder.findRequiredView(source, R.id.param1_tv, "field 'param1Tv'");
    target.param1Tv = finder.castView(view, R.id.param1_tv, "field 'param1Tv'");
    view = finder.findRequiredView(source, R.id.param2_tv, "field 'param2Tv'");
    target.param2Tv = finder.castView(view, R.id.param2_tv, "field 'param2Tv'");
    view = finder.findRequiredView(source, R.id.param3_tv, "field 'param3Tv'");
    target.param3Tv = finder.castView(view, R.id.param3_tv, "field 'param3Tv'");
    view = finder.findRequiredView(source, R.id.param4_tv, "field 'param4Tv'");
    target.param4Tv = finder.castView(view, R.id.param4_tv, "field 'param4Tv'");
    // rlBase is the view whose click dismisses the dialog without reporting a choice.
    view = finder.findRequiredView(source, R.id.rl_base, "field 'rlBase'");
    target.rlBase = finder.castView(view, R.id.rl_base, "field 'rlBase'");
  }

  @Override
  public void unbind(T target) {
    // Nulls all six fields that bind assigned.
    target.llSelectCustomerSort = null;
    target.param1Tv = null;
    target.param2Tv = null;
    target.param3Tv = null;
    target.param4Tv = null;
    target.rlBase = null;
  }
}
