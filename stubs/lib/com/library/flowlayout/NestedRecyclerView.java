// Stand-in for the FlowLayout library class NestedRecyclerView, written for this app.
package com.library.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the FlowLayout library class NestedRecyclerView: only the members this app calls.
 * A RecyclerView meant to sit inside another list's row, so it does not take part in nested
 * scrolling.
 */
public class NestedRecyclerView extends RecyclerView {

    public NestedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }
}
