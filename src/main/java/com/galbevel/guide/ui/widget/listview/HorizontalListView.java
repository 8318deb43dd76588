/*
 * Horizontal scrolling list built on AdapterView. Data flows from the adapter through fillItems,
 * which onMeasure calls while mDataChanged is set. It then goes to onLayout, which places the
 * items left to right and derives mMaxScrollX. The touch methods and computeScroll then keep
 * getScrollX within 0..mMaxScrollX. mDataChanged is the shared flag: setAdapter and the data
 * observer raise it and request a layout, and only fillItems clears it. Scroll state changes go to
 * an optional listener.
 */
package com.galbevel.guide.ui.widget.listview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * Horizontal list. Every adapter item is added side by side at its own measured width and the full
 * height, and the row scrolls sideways by drag and fling. Views are not recycled: the items are
 * rebuilt whenever the adapter reports a change.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter mAdapter;
    /**
     * It starts true so the first measure pass fills the items.
     */
    private boolean mDataChanged = true;
    /**
     * Drives the fling; computeScroll reads its current x on each frame.
     */
    private Scroller mScroller;
    /**
     * Obtained lazily on the first touch event and recycled in endDrag, so it lives for one
     * gesture.
     */
    private VelocityTracker mVelocityTracker;
    private int mTouchSlop;
    private int mMinFlingVelocity;
    private int mMaxFlingVelocity;
    /**
     * mDownX is where the gesture started and feeds the slop test; mLastX is the last x used, and
     * the next scroll step is measured from it.
     */
    private float mDownX;
    private float mLastX;
    private boolean mIsBeingDragged;
    //最大横向滚动距离
    private int mMaxScrollX;
    /**
     * It starts idle and changes only through setScrollState.
     */
    private OnScrollStateChangedListener.ScrollState mScrollState = OnScrollStateChangedListener.ScrollState.SCROLL_STATE_IDLE;
    private OnScrollStateChangedListener mOnScrollStateChangedListener;

    private DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // onChanged and onInvalidated both mark the items stale; the rebuild happens in the
            // next measure pass, not here.
            mDataChanged = true;
            invalidate();
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public HorizontalListView(Context context) {
        super(context);
        init(context);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregistering the old adapter stops its later changes from rebuilding this view.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        // A new adapter starts at the left edge with any running fling stopped.
        mScroller.forceFinished(true);
        scrollTo(0, 0);
        mDataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        // There is no selection support: getSelectedView is always null and setSelection does
        // nothing.
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    public void setOnScrollStateChangedListener(OnScrollStateChangedListener listener) {
        mOnScrollStateChangedListener = listener;
    }

    /**
     * 重新创建所有子View
     */
    private void fillItems() {
        // The InLayout variants skip the requestLayout that removeAllViews and addView would
        // trigger, which matters because this runs during measure.
        removeAllViewsInLayout();
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                // convertView is always null, so the adapter builds a fresh view for every
                // position on each rebuild.
                View child = mAdapter.getView(i, null, this);
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                // Index -1 appends, so the child order matches the adapter order that onLayout
                // relies on. Items without params get the ViewGroup defaults, which measureItem
                // treats as a width that is not fixed.
                addViewInLayout(child, -1, lp != null ? lp : generateDefaultLayoutParams(), true);
            }
        }
        mDataChanged = false;
    }

    /**
     * A fixed layout width is used as is; otherwise the item takes the width it wants.
     */
    private void measureItem(View child, int heightMeasureSpec) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        // Example: lp.width 120 gives EXACTLY 120. MATCH_PARENT (-1) and WRAP_CONTENT (-2) are
        // negative, so the item is measured UNSPECIFIED at the width it wants.
        int widthMeasureSpec = lp.width >= 0
                ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * With an exact height every item gets that height. Otherwise the row is as tall as its
     * tallest item (capped by an AT_MOST size) and every item is stretched to it.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mDataChanged) {
            fillItems();
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // First pass: every item is measured with unlimited height to find the tallest.
        if (heightMode != MeasureSpec.EXACTLY) {
            int maxHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                measureItem(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
            }
            // Example: items 80 and 120 tall give a height of 100 under AT_MOST 100, and 120 under
            // UNSPECIFIED.
            height = heightMode == MeasureSpec.AT_MOST ? Math.min(maxHeight, height) : maxHeight;
        }
        // Second pass: every item is measured again at EXACTLY the row height, so all items end up
        // the same height.
        for (int i = 0; i < getChildCount(); i++) {
            measureItem(getChildAt(i), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        // The width follows the parent spec, not the items; content wider than that is reached by
        // scrolling.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children are placed in content coordinates from 0. Scrolling shifts the drawing, not the
        // layout.
        int childLeft = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(childLeft, 0, childLeft + child.getMeasuredWidth(), child.getMeasuredHeight());
            childLeft += child.getMeasuredWidth();
        }
        // Keeps the scroll position inside the new content, e.g. after an item was removed.
        mMaxScrollX = Math.max(0, childLeft - getWidth());
        // Example: items totalling 900 px in a 400 px wide view give a maximum of 500, so a scroll
        // of 600 is pulled back to 500.
        if (getScrollX() > mMaxScrollX) {
            scrollTo(mMaxScrollX, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes the rest of the gesture away from the child items and sends it to
        // onTouchEvent.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mLastX = mDownX;
                // A touch during a fling stops it and takes over as a drag.
                mIsBeingDragged = !mScroller.isFinished();
                mScroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance is tested, so vertical movement never starts a drag
                // here.
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mIsBeingDragged = true;
                    // mLastX moves to the crossing point, so the first scroll step in onTouchEvent
                    // does not jump by the slop distance.
                    mLastX = ev.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
        }
        // While dragging, startDrag runs on every intercepted event; setScrollState ignores the
        // repeated state.
        if (mIsBeingDragged) {
            startDrag();
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mLastX = mDownX;
                mScroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // This handles a gesture that reached this view directly, such as a touch that no
                // child took, where onInterceptTouchEvent never set the flag.
                if (!mIsBeingDragged && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mIsBeingDragged = true;
                    startDrag();
                }
                if (mIsBeingDragged) {
                    // Example: the finger moves from x 300 to 280 with getScrollX at 100, so x is
                    // 120, then clamped to 0..mMaxScrollX.
                    int x = getScrollX() + (int) (mLastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(x, mMaxScrollX)), 0);
                }
                // mLastX is updated even before the slop is crossed, so scrolling starts from the
                // crossing point rather than from the down point.
                mLastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
                if (mIsBeingDragged) {
                    // Units of 1000 give pixels per second, capped at the system's maximum fling
                    // velocity.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    int velocityX = (int) mVelocityTracker.getXVelocity();
                    if (Math.abs(velocityX) > mMinFlingVelocity) {
                        // The velocity is negated because a leftward swipe (negative x velocity)
                        // must increase scrollX. The fling range is 0..mMaxScrollX across and 0
                        // down.
                        mScroller.fling(getScrollX(), 0, -velocityX, 0, 0, mMaxScrollX, 0, 0);
                        setScrollState(OnScrollStateChangedListener.ScrollState.SCROLL_STATE_FLING);
                        // invalidate triggers a draw, and the draw calls computeScroll to step the
                        // fling.
                        invalidate();
                    } else {
                        setScrollState(OnScrollStateChangedListener.ScrollState.SCROLL_STATE_IDLE);
                    }
                }
                endDrag();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    setScrollState(OnScrollStateChangedListener.ScrollState.SCROLL_STATE_IDLE);
                }
                endDrag();
                break;
        }
        // Every event is consumed, DOWN included, so the rest of the gesture keeps coming here.
        return true;
    }

    private void startDrag() {
        if (getParent() != null) {
            // Once a horizontal drag begins, this stops ancestors, such as a vertical scroller,
            // from taking the gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        setScrollState(OnScrollStateChangedListener.ScrollState.SCROLL_STATE_TOUCH_SCROLL);
    }

    private void endDrag() {
        mIsBeingDragged = false;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        // While the fling runs, each frame applies the scroller's x and schedules the next frame.
        // When the fling ends, a FLING state falls back to IDLE, and the listener hears of it
        // once.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        } else if (mScrollState == OnScrollStateChangedListener.ScrollState.SCROLL_STATE_FLING) {
            setScrollState(OnScrollStateChangedListener.ScrollState.SCROLL_STATE_IDLE);
        }
    }

    /**
     * Tells the listener only when the state actually changes.
     */
    private void setScrollState(OnScrollStateChangedListener.ScrollState state) {
        if (mScrollState == state) {
            return;
        }
        mScrollState = state;
        if (mOnScrollStateChangedListener != null) {
            mOnScrollStateChangedListener.onScrollStateChanged(state);
        }
    }

    /**
     * 滚动状态监听
     */
    public interface OnScrollStateChangedListener {
        /**
         * TOUCH_SCROLL holds while a finger drags, FLING while the scroller animates, and IDLE
         * otherwise.
         */
        enum ScrollState {
            SCROLL_STATE_IDLE,
            SCROLL_STATE_TOUCH_SCROLL,
            SCROLL_STATE_FLING
        }

        void onScrollStateChanged(ScrollState scrollState);
    }
}
