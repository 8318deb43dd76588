/*
 * Connects a CustomerTagAdapter row to its tag title TextView: bind finds the view by id and
 * stores it in the holder, and unbind clears that field again.
 */
package com.galbevel.guide.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galbevel.guide.R;

public class CustomerTagAdapter$ViewHolder$$ViewBinder<T extends CustomerTagAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is required, so the row layout must contain this id or binding fails.
    view = finder.findRequiredView(source, R.id.tv_customer_tag_title, "field 'tvCustomerTagTitle'");
    target.tvCustomerTagTitle = finder.castView(view, R.id.tv_customer_tag_title, "field 'tvCustomerTagTitle'");
  }

  @Override
  public void unbind(T target) {
    target.tvCustomerTagTitle = null;
  }
}
