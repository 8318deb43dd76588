/*
 * Assigns the title, content and two buttons of a confirm dialog from an inflated layout. Each id
 * is looked up as required and cast to the field's declared type, and unbind nulls the same four
 * fields.
 */
package com.galbevel.guide.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbevel.guide.R;

public class DuibiDialog$$ViewBinder<T extends DuibiDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.cancel_bt, "field 'cancelBt'");
        target.cancelBt = finder.castView(view, R.id.cancel_bt, "field 'cancelBt'");
        view = finder.findRequiredView(source, R.id.submit_bt, "field 'submitBt'");
        target.submitBt = finder.castView(view, R.id.submit_bt, "field 'submitBt'");
        view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
        target.contentTv = finder.castView(view, R.id.content_tv, "field 'contentTv'");
    }

    /**
     * Clears exactly the four fields bind sets, so the dialog holds no views after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.titleTv = null;
        target.cancelBt = null;
        target.submitBt = null;
        target.contentTv = null;
    }
}
