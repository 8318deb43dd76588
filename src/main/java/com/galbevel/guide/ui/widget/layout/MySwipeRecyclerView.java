/*
 * Adds no behavior to SwipeRecyclerView. Its two constructors cover creation in code and inflation
 * from XML, so it can stand wherever the library class is used.
 */
package com.galbevel.guide.ui.widget.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * 侧滑菜单列表
 */
public class MySwipeRecyclerView extends SwipeRecyclerView {
    public MySwipeRecyclerView(Context context) {
        super(context);
    }

    public MySwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
