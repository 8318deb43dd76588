/*
 * Inflates a fixed title-bar layout into this RelativeLayout and sets it up from XML attributes.
 * It provides a back icon, an optional main title, an optional right title and a background color.
 * Every constructor runs initComponent once, after super. A title view is looked up only when its
 * attribute text is non-empty, so getmTitle or getrTitle returns null when that title was not set.
 */
package com.galbevel.guide.ui.widget.headview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galbevel.guide.AppApplication;
import com.galbevel.guide.R;
import com.galbevel.guide.ui.widget.textview.IconFontTextView;
import com.galbevel.guide.utils.StringUtils;

/**
 * 头
 */
public class CommonHeadView extends RelativeLayout {


    /**
     * Returns null when chv_title was absent or empty.
     */
    public TextView getmTitle() {
        return mTitle;
    }

    /**
     * Returns null when chv_right_title was absent or empty.
     */
    public TextView getrTitle() {
        return rTitle;
    }

    //title
    private TextView mTitle;
    private TextView rTitle;

    public CommonHeadView(Context context)
    {
        super(context);
        initComponent(context , null);
    }

    public CommonHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initComponent(context , attrs);
    }

    public CommonHeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initComponent(context, attrs);
    }

    @SuppressLint("NewApi")
    public CommonHeadView(Context context, AttributeSet attrs, int defStyleAttr,
                          int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initComponent(context, attrs);
    }

    //item view
    public RelativeLayout rlCommonHeadMain;

    //init component
    private void initComponent(Context context , AttributeSet attrs)
    {
        // attrs is null from the one-argument constructor, so no XML values are read and both
        // titles stay unset.
        LayoutInflater mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //inflate view
        View headView = mInflater.inflate(R.layout.item_headview_common, this, true);

        //返回按钮监听
        IconFontTextView backButton = (IconFontTextView) headView.findViewById(R.id.tv_icon_btn_back);
        rlCommonHeadMain = (RelativeLayout) headView.findViewById(R.id.rl_common_head_main);
        // Finishes the activity the application records as current, which is not necessarily the
        // context this view was built with.
        backButton.setOnClickListener(v -> AppApplication.getInstance().getCurretActivity().finish());

        TypedArray typedArray=context.obtainStyledAttributes(attrs, R.styleable.CommonHeadView);
        //title
        String sTitle=typedArray.getString(R.styleable.CommonHeadView_chv_title);
        if(!StringUtils.isEmpty(sTitle)){
            mTitle =   (TextView) headView.findViewById(R.id.tv_common_head_title);
            mTitle.setText(sTitle);


        }

        // right title
        String sRightTitle=typedArray.getString(R.styleable.CommonHeadView_chv_right_title);
        if(!StringUtils.isEmpty(sRightTitle)){
            rTitle =   (TextView) headView.findViewById(R.id.tv_common_head_r_title);
            rTitle.setText(sRightTitle);


        }
        // An absent attribute yields 0x00ffffff, which is not 0, so a fully transparent
        // background is still applied; opaque colors are negative and applied as well.
        int bakcgroundColor = typedArray.getColor(R.styleable.CommonHeadView_chv_bg_color, 0x00ffffff);
        // Every attribute read must come before this recycle; the color is already held in a
        // local.
        typedArray.recycle();
        if(bakcgroundColor!=0){
            rlCommonHeadMain.setBackgroundColor(bakcgroundColor);
        }
    }


}
