/*
 * Inflates a guide-mode header that holds a user-name label and a close label, and exposes them
 * and the root layout as public fields. The close label starts GuideQuitActivity from the context
 * passed at construction. If the application reports guide mode while this view is being built,
 * the header takes the guide background color and shows the guidance name. Otherwise the layout's
 * own defaults stay, since the mode is checked only once.
 */
package com.galbevel.guide.ui.widget.headview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbevel.guide.AppApplication;
import com.galbevel.guide.R;
import com.galbevel.guide.ui.activity.guide.GuideQuitActivity;

/**
 * 导览模式头部主界面
 */
public class GuidanceHeadView extends LinearLayout {

    //headview
    public LinearLayout llHeadViewMain;

    //退出标签
    public TextView tvBtnClose;

    //用户名
    public TextView tvUserName;

    public GuidanceHeadView(Context context) {
        super(context);
        initComponent(context, null);
    }

    public GuidanceHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initComponent(context, attrs);
    }

    public GuidanceHeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initComponent(context, attrs);
    }

    @SuppressLint("NewApi")
    public GuidanceHeadView(Context context, AttributeSet attrs, int defStyleAttr,
                            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initComponent(context, attrs);
    }

    private void initComponent(Context context, AttributeSet attrs) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //inflate view
        View headView = mInflater.inflate(R.layout.item_headview_guidance, this, true);

        llHeadViewMain = (LinearLayout) headView.findViewById(R.id.ll_head_view_main);
        tvUserName = (TextView) headView.findViewById(R.id.tv_guidance_username);
        tvBtnClose = (TextView) headView.findViewById(R.id.tv_guidance_btn_close);
        tvBtnClose.setOnClickListener(v -> {
            // The lambda captures the constructor's context, so that context must be able to start
            // an activity.
            Intent intent = new Intent(context, GuideQuitActivity.class);
            context.startActivity(intent);
        });
        //设置导引模式背景色
        if (AppApplication.isGuideMode()) {
            // getGuideBgColor is used as a color resource id and resolved through this view's
            // resources.
            llHeadViewMain.setBackgroundColor(getResources().getColor(AppApplication.getGuideBgColor()));
            //显示用户名
            tvUserName.setText(AppApplication.getGuidanceName());
        }
    }

}
