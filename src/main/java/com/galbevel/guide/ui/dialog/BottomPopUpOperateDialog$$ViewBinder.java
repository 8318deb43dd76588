/*
 * Copies the save and select buttons of the customer operation dialog from an inflated layout into
 * its fields, and nulls both in unbind. Each lookup is required, so the layout must hold both ids
 * before the dialog wires their click listeners.
 */
package com.galbevel.guide.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbevel.guide.R;

public class BottomPopUpOperateDialog$$ViewBinder<T extends BottomPopUpOperateDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_customer_save_btn, "field 'tvCustomerSaveBtn'");
        target.tvCustomerSaveBtn = finder.castView(view, R.id.tv_customer_save_btn, "field 'tvCustomerSaveBtn'");
        view = finder.findRequiredView(source, R.id.tv_customer_select_btn, "field 'tvCustomerSelectBtn'");
        target.tvCustomerSelectBtn = finder.castView(view, R.id.tv_customer_select_btn, "field 'tvCustomerSelectBtn'");
    }

    @Override
    public void unbind(T target) {
        target.tvCustomerSaveBtn = null;
        target.tvCustomerSelectBtn = null;
    }
}
