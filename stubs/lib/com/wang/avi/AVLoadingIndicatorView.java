// Stand-in for the AVLoadingIndicatorView library class AVLoadingIndicatorView, written for this app.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Stand-in for the AVLoadingIndicatorView library class AVLoadingIndicatorView: only the members this
 * app calls. A plain indeterminate ProgressBar that spins while shown.
 */
public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Always the platform spinner, unlike the library, which draws the animation named by
        // indicatorName.
        setIndeterminate(true);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
