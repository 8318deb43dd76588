/*
 * Builds a title bar by inflating toolbar_common_head into this LinearLayout, then styling it from
 * the app-wide guide mode and from the cht_title XML attribute. Construction runs inflation, view
 * lookup and initData in that order, so every field is set before styling reads it. In guide mode
 * the status strip takes the guide colour and the guidance header shows; otherwise the strip is
 * white and the header is gone.
 */
package com.galbevel.guide.ui.widget.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbevel.guide.AppApplication;
import com.galbevel.guide.R;
import com.galbevel.guide.ui.widget.headview.CommonHeadView;
import com.galbevel.guide.ui.widget.headview.GuidanceHeadView;
import com.galbevel.guide.utils.DensityUtil;
import com.galbevel.guide.utils.StringUtils;

/**
 * 简述:公共标题toolbar
 */

public class CommonHeadToolbar extends LinearLayout {
    private Context mContext;
    public View viewStatusBar;
    public TextView title;
    public GuidanceHeadView ghvHeadviewGuidance;
    public CommonHeadView commonHeadView;

    public CommonHeadToolbar(Context context) {
        super(context);
    }

    /**
     * Only this constructor, the one layout inflation calls, inflates children and sets mContext;
     * the single-argument constructor leaves them unset.
     */
    public CommonHeadToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initComponent(context, attrs);
    }

    private void initComponent(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the returned view is this toolbar, so the lookups below search
        // its newly added children.
        View view = inflater.inflate(R.layout.toolbar_common_head, this, true);
        viewStatusBar = view.findViewById(R.id.view_status_bar);
        ghvHeadviewGuidance = view.findViewById(R.id.ghv_headview_guidance);
        commonHeadView = view.findViewById(R.id.chv_common_head);
        initData(attrs);
    }

    private void initData(AttributeSet attrs) {
        if (AppApplication.isGuideMode()) {
            viewStatusBar.setBackgroundColor(getResources().getColor(AppApplication.getGuideBgColor()));
            ghvHeadviewGuidance.setVisibility(VISIBLE);
        } else {
            viewStatusBar.setBackgroundColor(getResources().getColor(R.color.white));
            ghvHeadviewGuidance.setVisibility(GONE);
        }
        // The main row's padding is cleared and its height is fixed at the pixel value dip2px
        // gives for 54; setLayoutParams is called again so the new height takes effect in the next
        // layout pass.
        commonHeadView.rlCommonHeadMain.setPadding(0, 0, 0, 0);
        ViewGroup.LayoutParams layoutParams = commonHeadView.rlCommonHeadMain.getLayoutParams();
        layoutParams.height = DensityUtil.dip2px(mContext, 54);
        commonHeadView.rlCommonHeadMain.setLayoutParams(layoutParams);
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.CommonHeadToolbar);
        // first attribute of the CommonHeadToolbar styleable holds the title text
        String text = ta.getString(R.styleable.CommonHeadToolbar_cht_title);
        // Recycling here is fine because the title string was already copied out; the TypedArray
        // must not be read after this.
        ta.recycle();
        // When cht_title is absent, getString returns null and the title text keeps whatever the
        // head view already shows.
        if (!StringUtils.isEmpty(text)) {
            commonHeadView.getmTitle().setText(text);
        }
    }
}
