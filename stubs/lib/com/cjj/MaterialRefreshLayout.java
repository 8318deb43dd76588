// Stand-in for the MaterialRefreshLayout library class MaterialRefreshLayout, written for this app.
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the MaterialRefreshLayout library class MaterialRefreshLayout: only the members this
 * app calls. It wraps one scrolling child (the first child from XML). Pulling down while the child is
 * at its top, by more than PULL_DP, calls onRefresh; the child reaching its end while load-more is on
 * calls onRefreshLoadMore once until finishRefreshLoadMore. A small ProgressBar shows while either
 * is running.
 */
public class MaterialRefreshLayout extends FrameLayout {
    private static final int PULL_DP = 70;

    private View content;
    private ProgressBar progress;
    private MaterialRefreshListener listener;
    private boolean loadMore;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private final int touchSlop;
    private final int pullDistance;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = (int) (PULL_DP * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() == 0) {
            return;
        }
        content = getChildAt(0);
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0) {
                        checkLoadMore();
                    }
                }
            });
        } else {
            // View.OnScrollChangeListener needs API 23 and the app's minSdk is 21, so the window's
            // scroll callback is used instead; it fires for scrolls of any view in the window.
            content.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (content.canScrollVertically(-1)) {
                        checkLoadMore();
                    }
                }
            });
        }
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        progress = new ProgressBar(getContext());
        progress.setVisibility(GONE);
        // A plain ProgressBar at the top centre, unlike the library, which draws a wave header
        // with its own circular progress bar.
        addView(progress, new LayoutParams(size, size, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
    }

    private void checkLoadMore() {
        if (loadMore && !loadingMore && listener != null && !content.canScrollVertically(1)) {
            loadingMore = true;
            updateProgress();
            listener.onRefreshLoadMore(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (content != null && ev.getY() - downY > touchSlop && !content.canScrollVertically(-1)) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (content == null) {
            return super.onTouchEvent(ev);
        }
        float dy = Math.max(0, ev.getY() - downY);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The content follows the finger at half speed.
                content.setTranslationY(Math.min(dy, pullDistance * 2) / 2);
                return true;
            case MotionEvent.ACTION_UP:
                content.setTranslationY(0);
                if (dy > pullDistance && listener != null) {
                    refreshing = true;
                    updateProgress();
                    listener.onRefresh(this);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                content.setTranslationY(0);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void updateProgress() {
        if (progress != null) {
            progress.setVisibility(refreshing || loadingMore ? VISIBLE : GONE);
        }
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public void finishRefresh() {
        refreshing = false;
        updateProgress();
    }

    public void finishRefreshLoadMore() {
        loadingMore = false;
        updateProgress();
    }
}
