/*
 * Keeps a view's height matched to the window's visible area. On each global layout pass where the
 * InputMethodManager reports not active, a listener sets the view's layout height to the visible
 * frame height plus dip2px of 28, then requests layout. assistActivity keeps no reference; the
 * instance lives on through the listener on the view tree.
 */
package com.galbevel.guide.ui.widget.custom;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.galbevel.guide.utils.DensityUtil;

/**
 * <pre>
 *     <p>
 *         desc   : 解决全屏状态下输入法界面难弹起的问题
 *     </p>
 * </pre>
 */
public class AndroidBug54971Workaround {

    private View mViewObserved;
    private int usableHeightPrevious;
    private ViewGroup.LayoutParams frameLayoutParams;

    public static void assistActivity(View viewObserved, InputMethodManager manager) {
        new AndroidBug54971Workaround(viewObserved,manager);
    }

    private AndroidBug54971Workaround(View viewObserved, InputMethodManager manager) {
        this.mViewObserved = viewObserved;
        ViewTreeObserver.OnGlobalLayoutListener listener = () -> {
            if (!manager.isActive()) {
                resetLayoutByUsableHeight(computeUsableHeight() + DensityUtil.dip2px(viewObserved.getContext(), 28));

            }
        };
        // 监听视图的布局变化
        mViewObserved.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        frameLayoutParams = mViewObserved.getLayoutParams();
    }

    private void resetLayoutByUsableHeight(int usableHeightNew) {
        // Only a changed height is applied. requestLayout causes another layout pass and another
        // listener call, so this check ends the loop. usableHeightPrevious starts at 0, so any
        // first nonzero height is applied.
        if (usableHeightNew != usableHeightPrevious) {
            frameLayoutParams.height = usableHeightNew;
            mViewObserved.requestLayout();
            usableHeightPrevious = usableHeightNew;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mViewObserved.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

}
