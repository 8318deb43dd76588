// Stand-in for the hb dialog library class MyAlertInputDialog, written for this app.
package com.hb.dialog.myDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the hb dialog library class MyAlertInputDialog: only the members this app calls. A
 * Dialog with a title, one text field and two buttons, all made in code. The buttons only call their
 * listeners; the caller dismisses the dialog.
 */
public class MyAlertInputDialog {
    private final Context context;
    private Dialog dialog;
    private TextView titleTv;
    private EditText editText;
    private Button positiveBtn;
    private Button negativeBtn;

    public MyAlertInputDialog(Context context) {
        this.context = context;
    }

    public MyAlertInputDialog builder() {
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        titleTv = new TextView(context);
        titleTv.setTextSize(18);
        root.addView(titleTv);
        editText = new EditText(context);
        root.addView(editText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(context);
        negativeBtn = new Button(context);
        negativeBtn.setVisibility(View.GONE);
        positiveBtn = new Button(context);
        positiveBtn.setVisibility(View.GONE);
        buttons.addView(negativeBtn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(positiveBtn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        return this;
    }

    public MyAlertInputDialog setTitle(String title) {
        titleTv.setText(title);
        return this;
    }

    public MyAlertInputDialog setEditText(String hint) {
        editText.setHint(hint);
        return this;
    }

    public MyAlertInputDialog setPositiveButton(String text, View.OnClickListener listener) {
        positiveBtn.setText(text);
        positiveBtn.setOnClickListener(listener);
        positiveBtn.setVisibility(View.VISIBLE);
        return this;
    }

    public MyAlertInputDialog setNegativeButton(String text, View.OnClickListener listener) {
        negativeBtn.setText(text);
        negativeBtn.setOnClickListener(listener);
        negativeBtn.setVisibility(View.VISIBLE);
        return this;
    }

    /** The text typed into the field. */
    public String getResult() {
        return editText.getText().toString();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
