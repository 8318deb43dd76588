/*
 * Builds the goods-comparison header: it inflates toolbar_goods_compare, colours the status strip
 * and shows or hides the guidance header according to guide mode, and wires the back icon. Setup
 * runs lookup, then initData, then bindListener, so the listener is attached only after the views
 * exist. The hide-same-spec checkbox is a public field and gets no listener here.
 */
package com.galbevel.guide.ui.widget.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.galbevel.guide.AppApplication;
import com.galbevel.guide.R;
import com.galbevel.guide.ui.widget.headview.GuidanceHeadView;
import com.galbevel.guide.ui.widget.textview.IconFontTextView;

/**
 * 简述:商品对比工具条
 */

public class GoodsCompareToolBar extends LinearLayout implements View.OnClickListener {
    private Context mContext;
    public View viewStatusBar;
    public GuidanceHeadView ghvHeadviewGuidance;
    public IconFontTextView backTv;
    public CheckBox cbHideSameSpec;


    public GoodsCompareToolBar(Context context) {
        super(context);
    }

    public GoodsCompareToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initComponent(context, attrs);
    }

    private void initComponent(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.toolbar_goods_compare, this, true);
        viewStatusBar = view.findViewById(R.id.view_status_bar);
        ghvHeadviewGuidance = view.findViewById(R.id.ghv_headview_guidance);
        backTv = view.findViewById(R.id.back_tv);
        cbHideSameSpec = view.findViewById(R.id.cb_hide_same_spec);
        initData();
        bindListener();
    }

    /**
     * Guide mode is read once at construction, so a later change of mode does not restyle a
     * toolbar that already exists.
     */
    private void initData() {
        if (AppApplication.isGuideMode()) {
            viewStatusBar.setBackgroundColor(getResources().getColor(AppApplication.getGuideBgColor()));
            ghvHeadviewGuidance.setVisibility(VISIBLE);
        } else {
            viewStatusBar.setBackgroundColor(getResources().getColor(R.color.white));
            ghvHeadviewGuidance.setVisibility(GONE);
        }
    }
    private void bindListener(){
        // Only the back icon is registered; the checkbox's state is left to whoever holds the
        // public field.
        backTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_tv:
                // Back closes whatever activity AppApplication reports as current rather than one
                // derived from mContext.
                AppApplication.getInstance().getCurretActivity().finish();
                break;
        }
    }
}
