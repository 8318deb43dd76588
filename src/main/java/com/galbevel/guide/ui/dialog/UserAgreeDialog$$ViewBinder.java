/*
 * Binds the agreement dialog's message text, cancel and submit buttons and panel container from
 * the inflated layout into UserAgreeDialog's package-private fields. unbind sets all four back to
 * null.
 */
package com.galbevel.guide.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.galbevel.guide.R;

public class UserAgreeDialog$$ViewBinder<T extends UserAgreeDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Layout ids and field names differ in form, for example cancel_btn binds to cancelBtn.
        // Each lookup throws when its id is absent and names the field in the error.
        view = finder.findRequiredView(source, R.id.updateMsg, "field 'updateMsg'");
        target.updateMsg = finder.castView(view, R.id.updateMsg, "field 'updateMsg'");
        view = finder.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn'");
        target.cancelBtn = finder.castView(view, R.id.cancel_btn, "field 'cancelBtn'");
        view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn'");
        target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
        view = finder.findRequiredView(source, R.id.dialog_ll, "field 'dialogLl'");
        target.dialogLl = finder.castView(view, R.id.dialog_ll, "field 'dialogLl'");
    }

    @Override
    public void unbind(T target) {
        target.updateMsg = null;
        target.cancelBtn = null;
        target.submitBtn = null;
        target.dialogLl = null;
    }
}
