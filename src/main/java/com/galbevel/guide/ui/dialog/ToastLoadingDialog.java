/*
 * Shows a centred loading dialog whose text is supplied at creation and written into tvcontent
 * when data is initialised. A tap on baseBackLl dismisses it.
 */
package com.galbevel.guide.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbevel.guide.R;

public class ToastLoadingDialog extends BaseDialog {
    TextView tvcontent;
    LinearLayout baseBackLl;

    private String content;

    public static ToastLoadingDialog newInstance(String content) {
        ToastLoadingDialog dialog = new ToastLoadingDialog();
        dialog.content = content;
        dialog.setOutCancel(true);
        dialog.setDimAmout(0.0f);
        // setCancelable(false) is applied after setOutCancel(true) and the zero dim amount.
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_loading;
    }

    @Override
    public void bindListener() {
        baseBackLl.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // content is passed to setText exactly as given, with no default message substituted.
        tvcontent.setText(content);
    }

    @Override
    public void dismiss() {
        // Only delegates to the superclass, so dismissal behaves as in BaseDialog.
        super.dismiss();
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_back_ll:
                dismiss();
                break;
            default:
                break;
        }
    }
}
