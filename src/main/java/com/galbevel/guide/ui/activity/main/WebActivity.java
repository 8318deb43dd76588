/*
 * Shows a fixed agreement page in a WebView; the option extra picks both the title text and which
 * configured URL to load.
 */
package com.galbevel.guide.ui.activity.main;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galbevel.guide.BuildConfig;
import com.galbevel.guide.R;
import com.galbevel.guide.ui.activity.base.BaseActivity;
import com.galbevel.guide.ui.widget.headview.CommonHeadView;

/**
 * 用户协议 / 隐私政策。extra option：1 用户协议，2 隐私政策。
 */
public class WebActivity extends BaseActivity {
    CommonHeadView commonHeadView;
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initData() {
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        // The default is 1, so a missing or unknown option shows the user agreement; only exactly
        // 2 switches to the privacy page.
        if (getIntent().getIntExtra("option", 1) == 2) {
            commonHeadView.getmTitle().setText("隐私政策");
            webView.loadUrl(BuildConfig.APP_AGREEMENT_PRIVACY_URL);
        } else {
            commonHeadView.getmTitle().setText("用户协议");
            webView.loadUrl(BuildConfig.APP_AGREEMENT_USER_URL);
        }
    }

    @Override
    public void bindListener() {
    }

    @Override
    public void onClick(View v) {
    }
}
