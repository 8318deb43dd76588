// Stand-in for the RangeSeekBar library class RangeSeekBar, written for this app.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the RangeSeekBar library class RangeSeekBar: only the members this app calls. Two
 * thumbs on one track over 0..100. Both start at 0, because the filter screen treats a right thumb
 * at 0 as "no price filter". A touch drags the nearer thumb (on a tie: the right one when the touch
 * is at or right of it), and the left thumb never passes the right one.
 */
public class RangeSeekBar extends View {
    private static final float MAX = 100f;

    private final SeekBar leftSeekBar = new SeekBar();
    private final SeekBar rightSeekBar = new SeekBar();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private SeekBar dragging;

    /** One thumb; progress is 0..100. */
    public static class SeekBar {
        private float progress;

        public float getProgress() {
            return progress;
        }
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 12 * getResources().getDisplayMetrics().density;
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (radius * 2) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    private float trackStart() {
        return getPaddingLeft() + radius;
    }

    private float trackLength() {
        return Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius);
    }

    private float toX(float progress) {
        return trackStart() + trackLength() * progress / MAX;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float lx = toX(leftSeekBar.progress);
        float rx = toX(rightSeekBar.progress);
        paint.setStrokeWidth(radius / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(trackStart(), cy, trackStart() + trackLength(), cy, paint);
        paint.setColor(Color.rgb(0x33, 0x99, 0xff));
        canvas.drawLine(lx, cy, rx, cy, paint);
        canvas.drawCircle(lx, cy, radius, paint);
        canvas.drawCircle(rx, cy, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float progress = Math.max(0f, Math.min(MAX, (x - trackStart()) * MAX / trackLength()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float dl = Math.abs(x - toX(leftSeekBar.progress));
                float dr = Math.abs(x - toX(rightSeekBar.progress));
                if (dl < dr || (dl == dr && x < toX(rightSeekBar.progress))) {
                    dragging = leftSeekBar;
                } else {
                    dragging = rightSeekBar;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the thumb jumps to the touch point
            case MotionEvent.ACTION_MOVE:
                if (dragging == leftSeekBar) {
                    leftSeekBar.progress = Math.min(progress, rightSeekBar.progress);
                } else if (dragging == rightSeekBar) {
                    rightSeekBar.progress = Math.max(progress, leftSeekBar.progress);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = null;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
