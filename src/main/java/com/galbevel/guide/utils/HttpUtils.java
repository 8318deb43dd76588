/*
 * Checks connectivity, then builds an ATTJsonRequest and adds it to the app-wide Volley queue. The
 * result comes back through listener or errorListener, never as a return value.
 */
package com.galbevel.guide.utils;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galbevel.guide.AppApplication;
import com.galbevel.guide.net.http.ATTJsonRequest;

import java.util.Map;

public class HttpUtils {

    /**
     * Network request; GET params are appended to the URL. Same as BaseAdapter.getDataFromServer,
     * for callers that hold only a Context.
     */
    public static <T> void getDataFromServer(Context context, int method, String url, Map<String, String> params, Class<T> clazz,
                                             Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // Without a network the request is never queued. A toast is shown and errorListener is
        // called directly with the same message, so errorListener must not be null.
        if (!Utils.isNetworkConnected(context)) {
            ToastUtils.showToast("当前无网络", context);
            errorListener.onErrorResponse(new VolleyError("当前无网络"));
            return;
        }
        if (params != null && method == Request.Method.GET) {
            // For GET the params go into the URL through Utility.toQueryString, and they are still
            // passed to addParams below.
            url += Utility.toQueryString(params);
        }
        ATTJsonRequest<T> request = new ATTJsonRequest<T>(method, url, clazz, listener, errorListener);
        if (params != null) {
            request.addParams(params);
        }
        Log.i("http", url);
        Log.i("params", String.valueOf(params));
        // Tagging with the context lets the queue cancel this caller's requests by tag.
        request.setTag(context);
        AppApplication.getInstance().getRequestQueue().add(request);
    }
}
