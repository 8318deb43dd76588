/*
 * Builds a header with a back icon, an optional right text button and a spinner by inflating a
 * fixed layout into this LinearLayout. Every constructor runs initComponent. It reads its only
 * attribute, the right-button text, from the SearchableHeadView styleable set, so the
 * shv_right_text XML attribute drives both headers. Callers reach the parts through the getters,
 * and getBtnRight returns null unless that text was supplied.
 */
package com.galbevel.guide.ui.widget.headview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.galbevel.guide.AppApplication;
import com.galbevel.guide.R;
import com.galbevel.guide.ui.widget.textview.IconFontTextView;
import com.galbevel.guide.utils.StringUtils;

/**
 * 可筛选
 */
public class FilterableHeadView extends LinearLayout {

    //返回按钮
    private IconFontTextView btnBack;

    public IconFontTextView getBtnBack() {
        return btnBack;
    }

    //右按钮
    private IconFontTextView btnRight;

    /**
     * Null unless shv_right_text held non-empty text at construction.
     */
    public IconFontTextView getBtnRight() {
        return btnRight;
    }

    //无关排序
    private Spinner spUnrelatedSort;

    public Spinner getSpUnrelatedSort() {
        return spUnrelatedSort;
    }

    public FilterableHeadView(Context context) {
        super(context);
        initComponent(context, null);
    }

    public FilterableHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initComponent(context, attrs);
    }

    public FilterableHeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initComponent(context, attrs);
    }

    @SuppressLint("NewApi")
    public FilterableHeadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initComponent(context, attrs);
    }

    /**
     * 初始化组件
     */
    private void initComponent(Context context, AttributeSet attrs) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //inflate view
        View headView = mInflater.inflate(R.layout.item_headview_filterable, this, true);
        //返回按钮监听
        btnBack = (IconFontTextView) headView.findViewById(R.id.tv_icon_btn_back);
        //设置返回监听
        btnBack.setOnClickListener(v -> AppApplication.getInstance().getCurretActivity().finish());

        // The one value is copied out before recycle, so the TypedArray is not used after it is
        // released.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchableHeadView);
        String strRightBtnText = typedArray.getString(R.styleable.SearchableHeadView_shv_right_text);
        typedArray.recycle();
        if (!StringUtils.isEmpty(strRightBtnText)) {
            btnRight = (IconFontTextView) headView.findViewById(R.id.tv_icon_btn_right);
            btnRight.setText(strRightBtnText);
            //修改margin的值
            LinearLayout llHeadViewMiddle = (LinearLayout) headView.findViewById(R.id.ll_head_view_middle);
            // The cast holds only while the middle block sits in a LinearLayout. All four margins
            // are cleared only when the right button is shown, and setLayoutParams applies the
            // change and requests a new layout.
            LayoutParams layoutParams = (LayoutParams) llHeadViewMiddle.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            llHeadViewMiddle.setLayoutParams(layoutParams);
            //显示按钮
            btnRight.setVisibility(View.VISIBLE);
        }
        //无关排序
        spUnrelatedSort = (Spinner) headView.findViewById(R.id.sp_unrelated_sort);
    }
}
