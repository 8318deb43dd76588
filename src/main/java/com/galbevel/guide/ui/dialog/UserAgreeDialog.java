/*
 * Shows a centred dialog with agreement text, in which two spans open WebActivity with option 1 or
 * 2. Its cancel and submit buttons report to an AlertListener and then close the dialog. The text
 * and its links are rebuilt each time initData runs, and setOutCancel is false from creation.
 */
package com.galbevel.guide.ui.dialog;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbevel.guide.R;
import com.galbevel.guide.ui.activity.main.WebActivity;

public class UserAgreeDialog extends BaseDialog {
    TextView updateMsg;
    Button cancelBtn;
    Button submitBtn;
    LinearLayout dialogLl;

    /**
     * May be null. Both buttons still dismiss without it.
     */
    private AlertListener alertListener;

    public static UserAgreeDialog newInstance(AlertListener alertListener) {
        UserAgreeDialog userAgreeDialog = new UserAgreeDialog();
        userAgreeDialog.setOutCancel(false);
        userAgreeDialog.setDimAmout(0.3f);
        userAgreeDialog.alertListener = alertListener;
        return userAgreeDialog;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_user_agree;
    }

    @Override
    public void bindListener() {
        cancelBtn.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        SpannableStringBuilder sp = new SpannableStringBuilder();

        sp.append("欢迎使用乐途行智能导购精灵APP，为了提供更好的服务，我们会对您的个人信息进行收集、使用、共享和保护，在使用前请务必阅读并同意乐途行智能导购精灵APP的《用户协议》和《隐私政策》。我们努力保护您的信息安全，未经过您的同意或提供的服务之必需，不会从第三方处获取、共享、或提供您的信息。");

        //《用户协议》部分加入可点击链接
        ClickableSpan click = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {

                super.updateDrawState(ds);
                //设置文字颜色
                ds.setColor(getResources().getColor(R.color.blue));
                // 去掉下划线
                ds.setUnderlineText(false);

            }

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WebActivity.class);
                // The option extra, 1 here and 2 in the second span, is the only difference
                // between the two links.
                intent.putExtra("option",1);
                startActivity(intent);
            }
        };
        // Offsets index into the string appended above, start inclusive and end exclusive, so 76
        // to 82 covers six characters. Any edit to that text shifts the bracketed titles, and
        // these numbers must move with it. Offsets past the text's length make setSpan throw
        // IndexOutOfBoundsException.
        sp.setSpan(click, 76, 82, 0);

        ClickableSpan click2 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {

                super.updateDrawState(ds);
                //设置文字颜色
                ds.setColor(getResources().getColor(R.color.blue));
                // 去掉下划线
                ds.setUnderlineText(false);

            }

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("option",2);
                startActivity(intent);

            }
        };
        // Covers 83 up to 89, starting one index after the first span ends, so the character at 82
        // between the two links stays unlinked.
        sp.setSpan(click2, 83, 89, 0);

        updateMsg.setMovementMethod(LinkMovementMethod.getInstance());//加了这句才有效，不然点击无效
        //设置文本
        updateMsg.setText(sp, TextView.BufferType.SPANNABLE);

    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // In both cases the listener runs before dismiss, and a null listener only skips the
            // call.
            case R.id.cancel_btn:
                if (alertListener != null) alertListener.onCancel();
                dismiss();
                break;
            case R.id.submit_btn:
                if (alertListener != null) alertListener.onConfirm();
                dismiss();
                break;
        }
    }

    /**
     * onConfirm is called from submit_btn and onCancel from cancel_btn, each just before the
     * dialog dismisses.
     */
    public interface AlertListener {
        /**
         * 点击确定按钮
         */
        void onConfirm();

        /**
         * 点击取消按钮
         */
        void onCancel();
    }
}
