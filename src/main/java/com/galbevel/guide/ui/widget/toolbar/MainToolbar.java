/*
 * Builds the home-screen header from toolbar_main: a store-name title, a search field and a notice
 * button. After lookup, initData fills the title from the store info and styles the bar by guide
 * mode, then bindListener wires the notice button and the search field's editor action. Pressing
 * Enter in the search field opens GoodsListActivity with the typed text, and the notice button
 * opens NoticeActivity; both start from the context given at construction.
 */
package com.galbevel.guide.ui.widget.toolbar;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbevel.guide.AppApplication;
import com.galbevel.guide.R;
import com.galbevel.guide.ui.activity.goods.GoodsListActivity;
import com.galbevel.guide.ui.activity.mine.NoticeActivity;
import com.galbevel.guide.ui.widget.headview.GuidanceHeadView;

/**
 * 简述:主页面标题
 */

public class MainToolbar extends LinearLayout implements View.OnClickListener {
    private Context mContext;
    /**
     * Snapshot of guide mode taken in initData; nothing here refreshes it later.
     */
    private boolean isGuideMode;
    View viewStatusBar;
    GuidanceHeadView ghvHeadviewGuidance;
    TextView tvMainTitle;
    EditText etSearchText;
    public ImageView ivMainNoticeAlert;
    LinearLayout llMainBtnNotice;
    LinearLayout llMainSearch;

    public MainToolbar(Context context) {
        super(context);
    }

    public MainToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initComponent(context, attrs);
    }

    private void initComponent(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.toolbar_main, this, true);
        viewStatusBar = view.findViewById(R.id.view_status_bar);
        ghvHeadviewGuidance = view.findViewById(R.id.ghv_headview_guidance);
        tvMainTitle = view.findViewById(R.id.tv_main_title);
        etSearchText = view.findViewById(R.id.et_search_text);
        ivMainNoticeAlert = view.findViewById(R.id.iv_main_notice_alert);
        llMainBtnNotice = view.findViewById(R.id.ll_main_btn_notice);
        llMainSearch = view.findViewById(R.id.ll_main_search);
        initData();
        bindListener();
    }

    private void initData() {
        // The store name is read once, so later changes to the store info do not update the title.
        tvMainTitle.setText(AppApplication.getStoreInfo().getStoreName());
        isGuideMode = AppApplication.isGuideMode();
        if (isGuideMode) {
            viewStatusBar.setBackgroundColor(getResources().getColor(AppApplication.getGuideBgColor()));
            ghvHeadviewGuidance.setVisibility(VISIBLE);
            // Hiding the notice button in guide mode also means its click path cannot fire there.
            llMainBtnNotice.setVisibility(GONE);
        } else {
            viewStatusBar.setBackgroundColor(getResources().getColor(R.color.white));
            ghvHeadviewGuidance.setVisibility(GONE);
            llMainBtnNotice.setVisibility(VISIBLE);
        }
    }

    private void bindListener() {
        llMainBtnNotice.setOnClickListener(this);
        etSearchText.setOnEditorActionListener((v, actionId, event) -> {
            // Editor actions that arrive without a KeyEvent fall through to false and start no
            // search.
            if (event != null) {
                // Only the key-down half of Enter launches, so one press starts one search; the
                // key-up event returns false.
                if (KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction()) {
                    Intent intent = new Intent(mContext, GoodsListActivity.class);
                    // The text is passed under the extra key searchKeyword without any check, so
                    // an empty field still opens GoodsListActivity with an empty string.
                    intent.putExtra("searchKeyword", etSearchText.getText().toString());
                    mContext.startActivity(intent);
                    return true;
                }
            }
            return false;
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_main_btn_notice:
                Intent intent = new Intent(mContext, NoticeActivity.class);
                mContext.startActivity(intent);
                break;
            // Other clicks are ignored; only the notice button is registered with this listener.
            default:
        }
    }
}
