/*
 * ViewPager that wraps its height to one page. onMeasure measures the chosen child at the given
 * width with unlimited height, then gives ViewPager an exact height of that result. resetHeight
 * picks the child and requests a new measure.
 */
package com.galbevel.guide.ui.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose height follows the page set by resetHeight (page 0 at first). Pages are taken
 * by child index, which matches the page position while all pages are attached in order.
 */
public class CustomViewPager extends ViewPager {
    private int current;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the index is out of range, for example before pages are added, the parent's height
        // spec is used unchanged.
        if (current < getChildCount()) {
            View child = getChildAt(current);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 按指定页面的高度重新设置高度
     */
    public void resetHeight(int position) {
        current = position;
        requestLayout();
    }
}
