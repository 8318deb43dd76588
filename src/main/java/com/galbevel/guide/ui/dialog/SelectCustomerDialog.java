/*
 * Shows a four-option sort menu that can be offset to a given position. The option matching the
 * current type code is highlighted. newInstance stores that code and the SearchListener, and
 * setPosition may supply an offset before initData reads it. Tapping an option reports its code
 * through onSelectType and dismisses the dialog, and tapping rl_base dismisses without a report.
 * Each option uses the same code for highlighting and for reporting, so passing a reported code
 * back in as type highlights the option that was tapped.
 */
package com.galbevel.guide.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galbevel.guide.R;
import com.galbevel.guide.listener.SearchListener;

public class SelectCustomerDialog extends BaseDialog {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_customer;
    }

    LinearLayout llSelectCustomerSort;
    TextView param1Tv;
    TextView param2Tv;
    TextView param3Tv;
    TextView param4Tv;
    RelativeLayout rlBase;
    /**
     * Menu offset in pixels, 0 unless setPosition is called.
     */
    private int x, y;
    private SearchListener searchListener;
    /**
     * Code of the highlighted option. Only 0, 1, 3 and 4 change the styling; any other value
     * leaves the layout's own colors.
     */
    private int type;

    public static SelectCustomerDialog newInstance(int type, SearchListener searchListener) {
        SelectCustomerDialog dialogFragment = new SelectCustomerDialog();
        dialogFragment.setOutCancel(true);
        dialogFragment.setDimAmout(0.8f);
        dialogFragment.type = type;
        dialogFragment.searchListener = searchListener;
        return dialogFragment;
    }

    /**
     * Returns this so calls can be chained. It has an effect only if called before initData, which
     * is where x and y are read.
     */
    public BaseDialog setPosition(int x, int y) {
        this.x = x;
        this.y = y;
        return this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Option codes are param1 → 4, param2 → 1, param3 → 3 and param4 → 0, matching the
            // cases in initData.
            case R.id.param1_tv:
                // With no listener the tap still closes the menu.
                if (searchListener != null)
                    searchListener.onSelectType(4);
                dismiss();
                break;
            case R.id.param2_tv:
                if (searchListener != null)
                    searchListener.onSelectType(1);
                dismiss();
                break;
            case R.id.param3_tv:
                if (searchListener != null)
                    searchListener.onSelectType(3);
                dismiss();
                break;
            case R.id.param4_tv:
                if (searchListener != null)
                    searchListener.onSelectType(0);
                dismiss();
                break;
            // The base layout only closes the dialog and never calls the listener.
            case R.id.rl_base:
                dismiss();
                break;
        }
    }

    @Override
    protected int getGravity() {
        return Gravity.TOP;
    }

    @Override
    public void bindListener() {
        param1Tv.setOnClickListener(this);
        param2Tv.setOnClickListener(this);
        param3Tv.setOnClickListener(this);
        param4Tv.setOnClickListener(this);
        rlBase.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The offset is applied only when x > 0 or y > 50, and the top margin is y − 50. For
        // example, setPosition(0, 200) gives a top margin of 150, while (0, 50) keeps the layout's
        // own margins. The cast requires the container's parent to be a RelativeLayout.
        if (x > 0 || y > 50) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llSelectCustomerSort.getLayoutParams();
            layoutParams.setMargins(x, y - 50, 0, 0);
            llSelectCustomerSort.setLayoutParams(layoutParams);
        }

        // Each case gives exactly one option white text on main_color and restyles the other three
        // as black2 on noneColor, so the highlight matches the code from newInstance.
        switch (type) {
            case 1:
                param1Tv.setTextColor(mContext.getResources().getColor(R.color.black2));
                param1Tv.setBackgroundResource(R.color.noneColor);
                param2Tv.setTextColor(mContext.getResources().getColor(R.color.white));
                param2Tv.setBackgroundResource(R.color.main_color);
                param3Tv.setTextColor(mContext.getResources().getColor(R.color.black2));
                param3Tv.setBackgroundResource(R.color.noneColor);
                param4Tv.setTextColor(mContext.getResources().getColor(R.color.black2));
                param4Tv.setBackgroundResource(R.color.noneColor);
                break;
            case 3:
                param1Tv.setTextColor(mContext.getResources().getColor(R.color.black2));
                param1Tv.setBackgroundResource(R.color.noneColor);
                param2Tv.setTextColor(mContext.getResources().getColor(R.color.black2));
                param2Tv.setBackgroundResource(R.color.noneColor);
                param3Tv.setTextColor(mContext.getResources().getColor(R.color.white));
                param3Tv.setBackgroundResource(R.color.main_color);
                param4Tv.setTextColor(mContext.getResources().getColor(R.color.black2));
                param4Tv.setBackgroundResource(R.color.noneColor);
                break;
            case 4:
                param1Tv.setTextColor(mContext.getResources().getColor(R.color.white));
                param1Tv.setBackgroundResource(R.color.main_color);
                param2Tv.setTextColor(mContext.getResources().getColor(R.color.black2));
                param2Tv.setBackgroundResource(R.color.noneColor);
                param3Tv.setTextColor(mContext.getResources().getColor(R.color.black2));
                param3Tv.setBackgroundResource(R.color.noneColor);
                param4Tv.setTextColor(mContext.getResources().getColor(R.color.black2));
                param4Tv.setBackgroundResource(R.color.noneColor);
                break;
            case 0:
                param1Tv.setTextColor(mContext.getResources().getColor(R.color.black2));
                param1Tv.setBackgroundResource(R.color.noneColor);
                param2Tv.setTextColor(mContext.getResources().getColor(R.color.black2));
                param2Tv.setBackgroundResource(R.color.noneColor);
                param3Tv.setTextColor(mContext.getResources().getColor(R.color.black2));
                param3Tv.setBackgroundResource(R.color.noneColor);
                param4Tv.setTextColor(mContext.getResources().getColor(R.color.white));
                param4Tv.setBackgroundResource(R.color.main_color);
                break;
        }
    }
}
