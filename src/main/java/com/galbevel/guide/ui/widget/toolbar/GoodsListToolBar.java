/*
 * Builds the goods-list header, holding a back icon and a search field, from toolbar_goodslist.
 * Guide mode decides the layout at construction. With it on, the status strip takes the guide
 * colour, the guidance header appears, the back icon is removed and the search area gets 15dp side
 * margins. With it off, the strip is white and the back icon shows. Tapping back finishes the
 * current activity.
 */
package com.galbevel.guide.ui.widget.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.galbevel.guide.AppApplication;
import com.galbevel.guide.R;
import com.galbevel.guide.ui.widget.headview.GuidanceHeadView;
import com.galbevel.guide.ui.widget.textview.IconFontTextView;
import com.galbevel.guide.utils.DensityUtil;

/**
 * 简述:商品列表工具条
 */

public class GoodsListToolBar extends LinearLayout implements View.OnClickListener {
    private Context mContext;
    public View viewStatusBar;
    public GuidanceHeadView ghvHeadviewGuidance;
    public IconFontTextView backTv;
    public EditText searchEt;
    public LinearLayout searchTextLl;


    public GoodsListToolBar(Context context) {
        super(context);
    }

    public GoodsListToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initComponent(context, attrs);
    }

    private void initComponent(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.toolbar_goodslist, this, true);
        viewStatusBar = view.findViewById(R.id.view_status_bar);
        ghvHeadviewGuidance = view.findViewById(R.id.ghv_headview_guidance);
        backTv = view.findViewById(R.id.back_tv);
        searchEt = view.findViewById(R.id.search_et);
        searchTextLl = view.findViewById(R.id.search_text_ll);
        initData();
        bindListener();
    }

    private void initData() {
        if (AppApplication.isGuideMode()) {
            viewStatusBar.setBackgroundColor(getResources().getColor(AppApplication.getGuideBgColor()));
            ghvHeadviewGuidance.setVisibility(VISIBLE);
            backTv.setVisibility(GONE);
            // The cast requires searchTextLl to sit directly inside a LinearLayout, since
            // LayoutParams here resolves to LinearLayout.LayoutParams.
            LayoutParams layoutParams = (LayoutParams) searchTextLl.getLayoutParams();
            // Margins are in pixels, so each 15 passes through dip2px; top and bottom are set to
            // zero.
            layoutParams.setMargins(DensityUtil.dip2px(mContext,15),0,DensityUtil.dip2px(mContext,15),0);
            searchTextLl.setLayoutParams(layoutParams);
        } else {
            viewStatusBar.setBackgroundColor(getResources().getColor(R.color.white));
            ghvHeadviewGuidance.setVisibility(GONE);
            backTv.setVisibility(VISIBLE);
        }
    }

    private void bindListener() {
        // Only the back icon gets a click listener; searchEt and searchTextLl are public and get
        // no listeners here.
        backTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_tv:
                // Finishes the activity AppApplication reports as current, not one taken from
                // mContext.
                AppApplication.getInstance().getCurretActivity().finish();
                break;
        }
    }
}
