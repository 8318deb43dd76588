/*
 * Offers two actions for a customer in a bottom sheet, both wired in bindListener to onClick. One
 * opens the customer edit screen and the other opens a customer-picking dialog. Both report the
 * Builder's position to its change listener: the first at once, the second only when the picking
 * dialog calls back.
 */
package com.galbevel.guide.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galbevel.guide.R;
import com.galbevel.guide.ui.activity.customer.CustomerEditActivity;

public class BottomPopUpOperateDialog extends BottomBaseDialog{
    TextView tvCustomerSaveBtn;
    TextView tvCustomerSelectBtn;
    private Builder mBuilder;


    public static BottomPopUpOperateDialog getInstance(Builder builder) {
        BottomPopUpOperateDialog dialog = new BottomPopUpOperateDialog();
        dialog.mBuilder = builder;
        return dialog;
    }

    /**
     * Save starts CustomerEditActivity with type "2" and the guide id, calls onChange before that
     * screen returns any result, then closes this sheet.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case  R.id.tv_customer_save_btn:
                Intent intent = new Intent(getActivity(), CustomerEditActivity.class);
                intent.putExtra("type","2");
                intent.putExtra("guideId",mBuilder.guideId);
                getActivity().startActivity(intent);
                mBuilder.mChangeListener.onChange(mBuilder.position);
                dismiss();
                break;
            case  R.id.tv_customer_select_btn:
                // On this path onChange runs only inside the callback given to the customer
                // dialog, so it fires only if that dialog invokes the callback.
                dialog = new BottomPopUpCustomerDialog.Builder().setDialogData(getActivity(), mBuilder.guideId, () -> {
                    mBuilder.mChangeListener.onChange(mBuilder.position);
                    dismiss();
                }).create();
                // The customer dialog is shown through this fragment's manager before this sheet
                // is dismissed.
                dialog.show(getFragmentManager(), "BottomPopUpCustomerDialog");
                dismiss();
                break;
        }
    }

    /**
     * Keeps the customer dialog created by the latest select tap.
     */
    private BottomPopUpCustomerDialog dialog;

    @Override
    public void bindListener() {
        tvCustomerSaveBtn.setOnClickListener(this);
        tvCustomerSelectBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bottom_operate_unrelate;
    }

    /**
     * Holds the data onClick reads: guideId for both actions, and position plus listener for the
     * change report.
     */
    public static class Builder {
        Activity activity;
        String guideId;
        int position;
        onChangeListener mChangeListener;

        public Builder setDialogData(Activity activity, String guideId, int position, onChangeListener listener) {
            this.activity = activity;
            this.guideId = guideId;
            this.position = position;
            this.mChangeListener = listener;
            return this;
        }

        public BottomPopUpOperateDialog create() {
            return BottomPopUpOperateDialog.getInstance(this);
        }
    }

    /**
     * Receives the list position that was passed in through the Builder.
     */
    public interface onChangeListener{
        void onChange(int position);
    }
}
