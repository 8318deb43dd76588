/*
 * Base for dialogs pinned to the bottom edge. It only overrides getGravity, which
 * BaseDialog.onStart reads, and forwards the network, toast and loading calls to the host activity
 * held in mContext.
 */
package com.galbevel.guide.ui.dialog;

import android.view.Gravity;

import com.android.volley.Response;
import com.galbevel.guide.ui.activity.base.BaseActivity;

import java.util.Map;

/**
 * Dialog anchored to the bottom of the screen. The network, toast and loading helpers go to the
 * host activity, which must therefore be a BaseActivity.
 */
public abstract class BottomBaseDialog extends BaseDialog {

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * 网络请求，同BaseActivity.getDataFromServer
     */
    public <T> void getDataFromServer(int method, String url, Map<String, String> params, Class<T> clazz,
                                      Response.Listener<T> listener, Response.ErrorListener errorListener) {
        ((BaseActivity) mContext).getDataFromServer(method, url, params, clazz, listener, errorListener);
    }

    public void showToast(String msg) {
        ((BaseActivity) mContext).showToast(msg);
    }

    public void showLoading(String msg) {
        ((BaseActivity) mContext).showLoading(msg);
    }

    public void closeLoadling() {
        ((BaseActivity) mContext).closeLoadling();
    }
}
