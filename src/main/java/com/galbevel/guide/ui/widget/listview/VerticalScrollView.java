/*
 * Adds no behavior to ScrollView. Its two constructors allow creation both in code and from XML
 * layouts.
 */
package com.galbevel.guide.ui.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 竖向滚动容器
 */
public class VerticalScrollView extends ScrollView {
    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
