/*
 * Checks connectivity and builds image URLs. checkUrl turns a server path into a full URL, and
 * getThumb passes straight through to it.
 */
package com.galbevel.guide.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galbevel.guide.BuildConfig;

public class Utils {

    /**
     * Same as BaseActivity.isNetworkConnected: false for a null context or no active network,
     * otherwise isAvailable.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * Goods image URL. The server keeps one size, so imageType picks no variant; only the URL rule
     * of checkUrl applies.
     */
    public static String getThumb(String url, int imageType) {
        return checkUrl(url);
    }

    /**
     * An absolute URL is returned unchanged, a relative one gets BuildConfig.APP_IMG_URL in front;
     * null gives "".
     */
    public static String checkUrl(String url) {
        if (url == null) {
            return "";
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        // Exactly one slash joins prefix and path: "img/a.jpg" and "/img/a.jpg" both give
        // APP_IMG_URL + "/img/a.jpg", and an empty url gives APP_IMG_URL + "/".
        return BuildConfig.APP_IMG_URL + (url.startsWith("/") ? "" : "/") + url;
    }
}
