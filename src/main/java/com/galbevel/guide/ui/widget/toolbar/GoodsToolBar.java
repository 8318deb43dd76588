/*
 * Builds the plain goods-page header from toolbar_goods, with no buttons or listeners. Its only
 * work, done once at construction, is colouring the status strip and showing or hiding the
 * guidance header according to guide mode.
 */
package com.galbevel.guide.ui.widget.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.galbevel.guide.AppApplication;
import com.galbevel.guide.R;
import com.galbevel.guide.ui.widget.headview.GuidanceHeadView;

/**
 * 简述:商品页面标题Bar
 */

public class GoodsToolBar extends LinearLayout {
    private Context mContext;
    public View viewStatusBar;
    public GuidanceHeadView ghvHeadviewGuidance;

    public GoodsToolBar(Context context) {
        super(context);
    }

    public GoodsToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initComponent(context, attrs);
    }

    /**
     * Inflation attaches the layout to this view, so the two lookups find its children directly.
     */
    private void initComponent(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.toolbar_goods, this, true);
        viewStatusBar = view.findViewById(R.id.view_status_bar);
        ghvHeadviewGuidance = view.findViewById(R.id.ghv_headview_guidance);
        initData();
    }

    private void initData() {
        if (AppApplication.isGuideMode()) {
            viewStatusBar.setBackgroundColor(getResources().getColor(AppApplication.getGuideBgColor()));
            // Both branches force the status strip visible, so any visibility from the layout is
            // overridden; only the colour and the guidance header differ between modes.
            viewStatusBar.setVisibility(View.VISIBLE);
            ghvHeadviewGuidance.setVisibility(VISIBLE);
        } else {
            viewStatusBar.setBackgroundColor(getResources().getColor(R.color.white));
            viewStatusBar.setVisibility(View.VISIBLE);
            ghvHeadviewGuidance.setVisibility(GONE);
        }
    }
}
