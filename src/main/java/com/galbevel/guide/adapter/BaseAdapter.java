/*
 * Gives RecyclerView adapters helpers to show toasts and send Volley requests through the
 * application's shared queue. Each getDataFromServer overload first checks connectivity. When
 * offline it shows a toast and calls the error listener directly, without queuing a request.
 * Otherwise it builds an ATTJsonRequest for the response class and passes it to executeRequest,
 * which tags it with the adapter and adds it to the queue.
 */
package com.galbevel.guide.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.galbevel.guide.AppApplication;
import com.galbevel.guide.net.http.ATTJsonRequest;
import com.galbevel.guide.utils.ToastUtils;
import com.galbevel.guide.utils.Utils;
import com.galbevel.guide.utils.Utility;

import java.util.HashMap;

import org.json.JSONObject;

public abstract class BaseAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    /**
     * Taken from the top tracked activity when the adapter is constructed, so an adapter must be
     * created while an activity is tracked. It keeps that activity even after the top of the stack
     * changes.
     */
    protected Context mContext = AppApplication.getInstance().getCurretActivity();
    public void showToast(String msg) {
        ToastUtils.showToast(msg, mContext);
    }
    /**
     * The method's own T is the response type, separate from the class's view holder type; the
     * listener receives the parsed clazz instance.
     */
    public <T> void getDataFromServer(int method, String url, Class<T> clazz, Response.Listener<T> listener,
                                      Response.ErrorListener errorListener) {
        if (!Utils.isNetworkConnected(mContext)) {
            showToast("当前无网络");
            errorListener.onErrorResponse(new VolleyError("当前无网络"));
            return;
        }
        ATTJsonRequest<T> request = new ATTJsonRequest<T>(method, url, clazz, listener, errorListener);
        Log.i("Http","url:"+url);
        executeRequest(request);
    }
    public <T> void getDataFromServer(int method, String url, HashMap<String, String> params, Class<T> clazz,
                                      Response.Listener<T> listener, Response.ErrorListener errorListener) {
        if (!Utils.isNetworkConnected(mContext)) {
            showToast("当前无网络");
            errorListener.onErrorResponse(new VolleyError("当前无网络"));
            return;
        }
        // Builds "?k1=v1&k2=v2" in HashMap iteration order, with keys and values URL-encoded as UTF-8.
        if (params != null && method == Request.Method.GET) {
            url += Utility.toQueryString(params);
        }
        ATTJsonRequest<T> request = new ATTJsonRequest<T>(method, url, clazz, listener, errorListener);
        // Params are added to the request for every method, so a GET carries them both in the URL
        // and on the request.
        if (params != null) {
            request.addParams(params);
        }
        Log.i("http",url);
        Log.i("params",String.valueOf(params));
        executeRequest(request);
    }
    public <T> void getDataFromServer(String url, JSONObject jsonObject, Class<T> clazz, Response.Listener<T> listener,
                                      Response.ErrorListener errorListener) {
        if (!Utils.isNetworkConnected(mContext)) {
            showToast("当前无网络");
            errorListener.onErrorResponse(new VolleyError("当前无网络"));
            return;
        }
        executeRequest(new ATTJsonRequest<>(url, clazz, jsonObject, listener, errorListener));
    }
    public void getImageFromServer(String url, Response.Listener<Bitmap> listener, Response.ErrorListener errorListener) {
        // A max width and height of 0 mean Volley keeps the decoded size, and RGB_565 uses 2 bytes
        // per pixel. No connectivity check is made here.
        executeRequest(new ImageRequest(url, listener, 0, 0, Bitmap.Config.RGB_565, errorListener));
    }

    protected void executeRequest(Request<?> request) {
        // Tagging with this adapter lets RequestQueue.cancelAll(this) cancel every request the
        // adapter sent.
        request.setTag(this);
        AppApplication.getInstance().getRequestQueue().add(request);
    }
}
