/*
 * A RelativeLayout that measures its height with an UNSPECIFIED spec in place of the parent's, so
 * it takes the height of its content. Unlike BottomCustomerView's AT_MOST spec, the two-thirds
 * figure does not cap the result.
 */
package com.galbevel.guide.ui.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

public class BottomPopView extends RelativeLayout {
    public BottomPopView(Context context) {
        super(context);
    }

    public BottomPopView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Context context = this.getContext();
        int width = widthMeasureSpec;//默认的宽
        int height = heightMeasureSpec;//默认的高
        if (null != context) {
            int maxHeight = getScreenHeight(context) * 2 / 3;//屏幕高度的2/3
            // Under UNSPECIFIED the size in the spec is only a hint, so the value from
            // getScreenHeight sets no limit here.
            height = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.UNSPECIFIED);//不限制高度的测量模式
        }
        super.onMeasure(width, height);
    }

    /**
     * 获取屏幕高度
     *
     * @param context 上下问
     * @return 当前屏幕高度
     */
    private int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

}
