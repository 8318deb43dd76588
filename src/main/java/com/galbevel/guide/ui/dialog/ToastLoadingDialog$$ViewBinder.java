/*
 * Binds ToastLoadingDialog's message text view and its clickable container from the inflated
 * layout into the dialog's fields. unbind sets both fields back to null.
 */
package com.galbevel.guide.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.galbevel.guide.R;

public class ToastLoadingDialog$$ViewBinder<T extends ToastLoadingDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup throws if the id is missing, and the quoted text names the field in the
        // error.
        view = finder.findRequiredView(source, R.id.tvcontent, "field 'tvcontent'");
        target.tvcontent = finder.castView(view, R.id.tvcontent, "field 'tvcontent'");
        view = finder.findRequiredView(source, R.id.base_back_ll, "field 'baseBackLl'");
        target.baseBackLl = finder.castView(view, R.id.base_back_ll, "field 'baseBackLl'");
    }

    @Override
    public void unbind(T target) {
        target.tvcontent = null;
        target.baseBackLl = null;
    }
}
