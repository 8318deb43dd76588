/*
 * Builds a search header: a back icon, a text field, an optional right text button and a search
 * container, inflated into this LinearLayout. Every constructor runs initComponent and then stores
 * its context in mContent. The editor listener reads mContent only when a key arrives, and by then
 * it has been set. Pressing Enter in the field calls the registered onSearchListener and then
 * hides the soft keyboard. The callback carries no text, so the caller reads the query through
 * getEtEditTextSearch.
 */
package com.galbevel.guide.ui.widget.headview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.galbevel.guide.AppApplication;
import com.galbevel.guide.R;
import com.galbevel.guide.ui.widget.textview.IconFontTextView;
import com.galbevel.guide.utils.StringUtils;

/**
 * head view
 */
public class SearchableHeadView extends LinearLayout {

    //返回按钮
    private IconFontTextView btnBack;
    //输入框
    private EditText etEditTextSearch;
    //右按钮
    private IconFontTextView btnRight;
    //搜索布局
    private LinearLayout llMainSearch;
    //搜索监听
    private onSearchListener searchListener;

    public IconFontTextView getBtnBack() {
        return btnBack;
    }

    public EditText getEtEditTextSearch() {
        return etEditTextSearch;
    }

    /**
     * Returns null unless shv_right_text held non-empty text at construction.
     */
    public IconFontTextView getBtnRight() {
        return btnRight;
    }

    public LinearLayout getLlMainSearch() {
        return llMainSearch;
    }

    public SearchableHeadView(Context context) {
        super(context);
        initComponent(context, null);
        mContent=context;
    }

    /**
     * Read only inside the editor listener, to get the InputMethodManager.
     */
    private Context mContent;


    public SearchableHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initComponent(context, attrs);
        mContent=context;
    }

    public SearchableHeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initComponent(context, attrs);
        mContent=context;
    }

    @SuppressLint("NewApi")
    public SearchableHeadView(Context context, AttributeSet attrs, int defStyleAttr,
                              int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initComponent(context, attrs);
        mContent=context;
    }

    /**
     * 初始化组件
     */
    private void initComponent(Context context, AttributeSet attrs) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //inflate view
        View searchableHeadView = mInflater.inflate(R.layout.item_headview_searchable, this, true);
        //返回按钮监听
        btnBack = (IconFontTextView) searchableHeadView.findViewById(R.id.tv_icon_btn_back);
        btnBack.setOnClickListener(v -> {
            AppApplication.getInstance().getCurretActivity().finish();
        });
        //设置是否显示 图标
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchableHeadView);
        String strRightBtnText = typedArray.getString(R.styleable.SearchableHeadView_shv_right_text);
        typedArray.recycle();
        // Only when this text is present is the right button found, labelled, made visible, and
        // the middle block's margins cleared.
        if (!StringUtils.isEmpty(strRightBtnText)) {
            btnRight = (IconFontTextView) searchableHeadView.findViewById(R.id.tv_icon_btn_right);
            btnRight.setText(strRightBtnText);

            //修改margin的值
            LinearLayout llHeadViewMiddle = (LinearLayout) searchableHeadView.findViewById(R.id.ll_head_view_middle);
            LayoutParams layoutParams = (LayoutParams) llHeadViewMiddle.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            llHeadViewMiddle.setLayoutParams(layoutParams);
            //显示按钮
            btnRight.setVisibility(View.VISIBLE);
        }



        //EditText监听
        etEditTextSearch = (EditText) searchableHeadView.findViewById(R.id.et_edit_text_search);
        // Also runs for IME actions. Only a key event that is an Enter ACTION_DOWN counts, so an
        // action that arrives with a null event returns false and gets the default handling.
        etEditTextSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean flag = false;
            // getKeyCode()=66是回车键
            if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction()) {
                // Set before the listener check, so an Enter press is consumed even when no
                // listener is registered.
                flag = true;
                if(searchListener!=null){
                    searchListener.onSearch();
                    InputMethodManager imm = (InputMethodManager)mContent.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Runs after onSearch returns and only when a listener exists, so with no
                    // listener the keyboard stays open.
                    imm.hideSoftInputFromWindow(etEditTextSearch.getWindowToken(),0);

                }
            }
            return flag;
        });
        llMainSearch = (LinearLayout) searchableHeadView.findViewById(R.id.ll_main_search);
    }

    /**
     * Replaces any earlier listener, and passing null turns searching off.
     */
    public void setSearchListener(onSearchListener searchListener) {
        this.searchListener = searchListener;
    }

    public interface onSearchListener {
        void onSearch();
    }
}
