/*
 * Copies the three views of one customer guidance row into a CustomerGuidanceAdapter.ViewHolder
 * and clears them again on unbind. ButterKnife.bind in the holder's constructor finds this class
 * by its name and calls bind.
 */
package com.galbevel.guide.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galbevel.guide.R;

public class CustomerGuidanceAdapter$ViewHolder$$ViewBinder<T extends CustomerGuidanceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no view with this id, and the quoted field name
    // goes into that failure message. castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_customer_guide_starttime, "field 'tvCustomerGuideStarttime'");
    target.tvCustomerGuideStarttime = finder.castView(view, R.id.tv_customer_guide_starttime, "field 'tvCustomerGuideStarttime'");
    view = finder.findRequiredView(source, R.id.tv_customer_guide_elapsetime, "field 'tvCustomerGuideElapsetime'");
    target.tvCustomerGuideElapsetime = finder.castView(view, R.id.tv_customer_guide_elapsetime, "field 'tvCustomerGuideElapsetime'");
    view = finder.findRequiredView(source, R.id.ll_customer_guidance_rowspan, "field 'llCustomerGuidanceRowspan'");
    target.llCustomerGuidanceRowspan = finder.castView(view, R.id.ll_customer_guidance_rowspan, "field 'llCustomerGuidanceRowspan'");
  }

  @Override
  public void unbind(T target) {
    target.tvCustomerGuideStarttime = null;
    target.tvCustomerGuideElapsetime = null;
    target.llCustomerGuidanceRowspan = null;
  }
}
