/*
 * Builds an upgrade dialog from a layout, sizing its panel to a fraction of the window and filling
 * in an optional message. The Builder keeps references to the cancel and download buttons it finds
 * during create. Because of this, listeners can be attached only after create has run.
 */
package com.galbevel.guide.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbevel.guide.R;
import com.galbevel.guide.utils.Utility;

/**
 * 下载升级包
 */
public class UpdateDialog extends Dialog {

    /**
     * Private, so instances come only from Builder.create, which applies the update_dialog style.
     */
    private UpdateDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        private Button cancelBtn;
        private Button downloadBtn;

        private Context context;
        private String message;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public UpdateDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final UpdateDialog dialog = new UpdateDialog(context, R.style.update_dialog);
            View layout = inflater.inflate(R.layout.view_update, null);

            View dialog_ll = layout.findViewById(R.id.dialog_ll);
            int screenWidth = Utility.getWindowWidth(context);
            int screenheight = Utility.getWindowheight(context);
            // The panel is 60% of the window width and 40% of its height, truncated by intValue.
            // For a 1080 by 1920 window that gives 648 by 768.
            Double panelWidth = screenWidth * 0.6;
            Double panelHeight = screenheight * 0.4;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(panelWidth.intValue(), panelHeight.intValue());
            dialog_ll.setLayoutParams(layoutParams);

            // These are stored on the Builder, so each create call replaces them, and later
            // listeners go to the buttons of the last dialog created.
            cancelBtn = layout.findViewById(R.id.cancelBtn);
            downloadBtn = layout.findViewById(R.id.downloadBtn);

            // With no message set, the layout's own updateMsg text is left as it is.
            if (message != null) {
                ((TextView) layout.findViewById(R.id.updateMsg)).setText(message);
            }
            dialog.setContentView(layout);
            return dialog;
        }

        public void setCancelOnClickListener(android.view.View.OnClickListener onClickListener) {
            // cancelBtn is null until create runs, so calling this first throws
            // NullPointerException. The same applies to downloadBtn below.
            cancelBtn.setOnClickListener(onClickListener);
        }

        public void setDownloadOnClickListener(android.view.View.OnClickListener onClickListener) {
            downloadBtn.setOnClickListener(onClickListener);
        }
    }
}
