/*
 * Adds no behavior to MaterialRefreshLayout. Its only constructor takes an AttributeSet, which
 * layout inflation supplies.
 */
package com.galbevel.guide.ui.widget.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.cjj.MaterialRefreshLayout;

/**
 * 下拉刷新布局，只从XML中创建
 */
public class MyMaterialRefreshLayout extends MaterialRefreshLayout {
    public MyMaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
