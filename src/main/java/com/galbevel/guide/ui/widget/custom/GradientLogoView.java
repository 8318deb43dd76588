/*
 * Stacked-image logo animation. setImageViews installs the images with only the first visible.
 * setTime schedules nextRunnable on a main-thread handler, and each run fades the current image
 * out, fades the next one in and reposts itself. current is the index of the visible image and is
 * shared by both. setImageViews must come first, because setTime schedules only when the list
 * already holds two or more images.
 */
package com.galbevel.guide.ui.widget.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Cross-fading logo. Hosts the given ImageViews on top of each other and cross-fades from one to
 * the next every setTime milliseconds. The cycle stops when the view is detached.
 */
public class GradientLogoView extends FrameLayout {
    //渐变动画时长
    private static final int FADE_DURATION = 1000;
    private List<ImageView> imageViews = new ArrayList<>();
    private int current;
    private int time;
    private Handler handler = new Handler(Looper.getMainLooper());

    private Runnable nextRunnable = new Runnable() {
        @Override
        public void run() {
            ImageView out = imageViews.get(current);
            // The index wraps around: with three images it goes 0, 1, 2, 0.
            current = (current + 1) % imageViews.size();
            ImageView in = imageViews.get(current);
            out.animate().alpha(0f).setDuration(FADE_DURATION).withEndAction(() -> out.setVisibility(GONE));
            // The image starts fully transparent so the fade-in is visible, and at the end of its
            // own fade-out it was left at alpha 0 anyway.
            in.setAlpha(0f);
            in.setVisibility(VISIBLE);
            in.animate().alpha(1f).setDuration(FADE_DURATION);
            // The runnable reposts itself, so the cycle runs until removeCallbacks stops it.
            handler.postDelayed(this, time);
        }
    };

    public GradientLogoView(Context context) {
        super(context);
    }

    public GradientLogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置图片，第一张显示，其余隐藏
     */
    public void setImageViews(List<ImageView> imageViews) {
        // Any running cycle is stopped before the list is swapped, and it restarts only when
        // setTime is called again.
        handler.removeCallbacks(nextRunnable);
        removeAllViews();
        // The caller's list is kept by reference, not copied.
        this.imageViews = imageViews;
        current = 0;
        for (int i = 0; i < imageViews.size(); i++) {
            ImageView imageView = imageViews.get(i);
            imageView.setVisibility(i == 0 ? VISIBLE : GONE);
            addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Sets the interval (ms) and starts auto-switching. Nothing cycles with fewer than two images.
     */
    public void setTime(int time) {
        this.time = time;
        handler.removeCallbacks(nextRunnable);
        if (imageViews.size() > 1) {
            handler.postDelayed(nextRunnable, time);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(nextRunnable);
        super.onDetachedFromWindow();
    }
}
