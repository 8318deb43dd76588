/*
 * A RelativeLayout whose height is capped at two thirds of the screen height. onMeasure replaces
 * the parent's height spec with an AT_MOST spec of that size and passes the width through
 * unchanged.
 */
package com.galbevel.guide.ui.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

public class BottomCustomerView extends RelativeLayout {
    public BottomCustomerView(Context context) {
        super(context);
    }

    public BottomCustomerView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Context context = this.getContext();
        int width = widthMeasureSpec;//默认的宽
        int height = heightMeasureSpec;//默认的高
        if (context != null) {
            // Example: a screen 1920 pixels high gives 1920 * 2 / 3 = 1280, so the layout is at
            // most 1280 pixels tall, whatever height the parent offers.
            int maxHeight = getScreenHeight(context) * 2 / 3;//屏幕高度的2/3
            height = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);//高度始终不超过设定的高度
        }
        super.onMeasure(width, height);
    }

    private int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

}
