/*
 * Confirmation dialog on top of DuibiDialog: newInstance stores the message and listener, initData
 * hides the title and fills the content view once the view is created, and a tap on submit calls
 * the listener before the inherited click handling runs.
 */
package com.galbevel.guide.ui.dialog;

import android.view.View;

import com.galbevel.guide.R;
import com.galbevel.guide.listener.AlertListener;

/**
 * DuibiDialog without the title: same layout, binder and buttons, with only the message shown.
 */
public class AlertDialog extends DuibiDialog {

    private String message;
    private AlertListener listener;

    /**
     * The listener may be null; submit then only closes the dialog.
     */
    public static AlertDialog newInstance(String message, AlertListener listener) {
        AlertDialog dialog = new AlertDialog();
        dialog.message = message;
        dialog.listener = listener;
        // A touch outside cancels it, and the dim of 0.8 is darker than BaseDialog's 0.5 default.
        dialog.setOutCancel(true);
        dialog.setDimAmout(0.8f);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit_bt && listener != null) {
            listener.onSubmit();
        }
        // Both buttons dismiss in DuibiDialog; its own listener is null here.
        super.onClick(v);
    }

    @Override
    public void initData() {
        titleTv.setVisibility(View.GONE);
        contentTv.setText(message);
    }
}
