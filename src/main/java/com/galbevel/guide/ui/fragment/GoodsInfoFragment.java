/*
 * Shows a goods description in a WebView. newInstance stores an HTML string in the arguments.
 * initData sets the WebView up for scaling, JavaScript, DOM storage and app caching, then loads
 * that string behind a viewport tag and mobile styles. webView must already be bound before
 * initData runs.
 */
package com.galbevel.guide.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.galbevel.guide.R;
import com.galbevel.guide.ui.activity.base.BaseFragment;
import com.galbevel.guide.utils.StringUtils;

public class GoodsInfoFragment extends BaseFragment {

    WebView webView;

    /**
     * The string is kept under the key goodsContentUrl, but initData loads it as HTML markup, not
     * as an address to fetch.
     */
    public static GoodsInfoFragment newInstance(String goodsContent) {
        Bundle args = new Bundle();
        args.putString("goodsContentUrl", goodsContent);
        GoodsInfoFragment goodsInfoFragment = new GoodsInfoFragment();
        goodsInfoFragment.setArguments(args);
        return goodsInfoFragment;
    }

    @SuppressLint({"SetJavaScriptEnabled", "ObsoleteSdkInt"})
    @Override
    public void initData() {

        final WebSettings settings = webView.getSettings();
        settings.setSupportMultipleWindows(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setUserAgentString("wuliu-android");

        settings.setDomStorageEnabled(true);
        // 1024 * 1024 * 20 = 20,971,520 bytes.
        settings.setAppCacheMaxSize(1024 * 1024 * 20);
        // getActivity() must be non-null here, so the fragment has to be attached.
        settings.setAppCachePath(getActivity().getCacheDir().getAbsolutePath());

        settings.setAllowFileAccess(true);
        // Renders text at 250 percent of its normal size.
        settings.setTextZoom(250);
        settings.setAppCacheEnabled(true);
        webView.requestFocus();
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        String goodsContent = getArguments().getString("goodsContentUrl");
        // If StringUtils reports the content empty, nothing is loaded and the WebView stays blank.
        if (!StringUtils.isEmpty(goodsContent)) {
            // For content "<p>Hi</p>" the page becomes the meta tag, then the style block, then
            // "<p>Hi</p>". The style wraps long text and stretches images to full width.
            String data = "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no,viewport-fit=cover\"><style>p{white-space: pre-wrap;word-wrap: break-word;} img{width:100%}</style>" + goodsContent;
            webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        }
    }

    @Override
    public void bindListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_info;
    }

    @Override
    public void onClick(View v) {
    }
}
