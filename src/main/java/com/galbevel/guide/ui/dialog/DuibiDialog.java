/*
 * Shows a centred confirm dialog with a title, a message, and cancel and submit buttons.
 * newInstance stores the texts and listener, and initData copies the texts into the views. onClick
 * closes the dialog after either button, calling the listener's onSubmit first when submit is
 * pressed.
 */
package com.galbevel.guide.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galbevel.guide.R;
import com.galbevel.guide.listener.AlertListener;

public class DuibiDialog extends BaseDialog {

    TextView titleTv;
    Button cancelBt;
    Button submitBt;
    TextView contentTv;

    private String title;
    private String content;

    private AlertListener listener;

    /**
     * All setup happens here, so a dialog built with the bare constructor has null texts and no
     * listener.
     */
    public static DuibiDialog newInstance(String title, String content, AlertListener listener) {
        DuibiDialog fragment = new DuibiDialog();
        fragment.title = title;
        fragment.content = content;
        fragment.listener = listener;
        fragment.setOutCancel(true);
        fragment.setDimAmout(0.8f);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_bt:
                dismiss();
                break;

            case R.id.submit_bt:
                // A null listener is allowed; submit then only closes the dialog.
                if (listener != null)
                    listener.onSubmit();
                dismiss();
                break;
        }
    }

    @Override
    public void bindListener() {
        cancelBt.setOnClickListener(this);
        submitBt.setOnClickListener(this);
    }

    @Override
    public void initData() {
        titleTv.setText(title);
        contentTv.setText(content);
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_duibi;
    }
}
