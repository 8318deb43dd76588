/*
 * Builds a Volley request whose response is turned into the caller's chosen type: a JSONObject,
 * the raw text, or any other class through Gson. A request built with a JSONObject is sent as a
 * JSON POST body. Otherwise the form parameters collected by setParams and addParams become the
 * body through Volley's default encoding. Each response's Set-Cookie value is stored in app
 * preferences under Cookie, while this class adds no headers of its own. Parse failures of any
 * kind reach the error listener as a ParseError.
 */
package com.galbevel.guide.net.http;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.galbevel.guide.AppApplication;
import com.galbevel.guide.utils.PreferenceUtils;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 自定义的Volley网络请求
 *
 * @param <T>
 */
public class ATTFormRequest<T> extends Request<T> {

    /**
     * 设置编码格式
     */
    private static final String PROTOCOL_CHARSET = "utf-8";

    /**
     * 返回结果类
     */
    private Class<T> mClass;
    /**
     * 返回结果
     */
    private final Response.Listener<T> mListener;

    /**
     * 设置json字符串
     */
    private String mRequestBody = null;

    private boolean isPretreatment = true;

    private Map<String, String> mParams = null;
    private Gson mGson = null;


    public ATTFormRequest(int method, String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mGson = new Gson();
        this.mClass = clazz;
        this.mListener = listener;

        // DefaultRetryPolicy grows the timeout on each retry by the current timeout times the
        // multiplier, so the first try waits 20000 ms and the single retry 40000 ms.
        setRetryPolicy(new DefaultRetryPolicy(
                // 20s超时
                20000,
                // 请求失败最多1次
                1,
                // 超时时间倍数
                1.0f));
    }

    public void setPretreatment(boolean isPretreatment){
        this.isPretreatment=isPretreatment;
    }

    public ATTFormRequest(String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(Request.Method.GET, url, clazz, listener, errorListener);
    }

    /**
     * A null jsonRequest leaves mRequestBody null, so this still POSTs, but the body falls back to
     * the form parameters.
     */
    public ATTFormRequest(String url, Class<T> clazz, JSONObject jsonRequest, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(Request.Method.POST, url, clazz, listener, errorListener);
        if (jsonRequest != null) {
            mRequestBody = jsonRequest.toString();
        }
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError voleyError) {
        return super.parseNetworkError(voleyError);
    }

    @Override
    public void deliverError(VolleyError error) {
        super.deliverError(error);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        String detailErrorMessage = "";
        String result = "";
        try {
            // Cookie需要保存
            String cookie = response.headers.get("Set-Cookie");
            // Only a non-empty value overwrites the stored cookie, so a response without
            // Set-Cookie keeps the earlier one.
            if (cookie != null && !"".equals(cookie)) {
                saveSettingNote("Cookie", cookie);
            }

            // The body is always decoded as UTF-8, whatever charset the response headers name.
            result = new String(response.data, PROTOCOL_CHARSET);
            Log.d("Volley", "ATTJsonRequest get:" + result);

            // The target class is compared by name, and the casts match T because mClass is T's
            // own class. For example, String.class returns the body text unchanged, while a bean
            // class goes through Gson.
            if (mClass.getName().equals(JSONObject.class.getName())) {
                return Response.success(
                        (T) new JSONObject(result),
                        HttpHeaderParser.parseCacheHeaders(response));
            } else if (mClass.getName().equals(String.class.getName())) {
                return Response.success(
                        (T) result,
                        HttpHeaderParser.parseCacheHeaders(response));
            }
            return Response.success(
                    mGson.fromJson(result, mClass),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Any failure above ends here, including a malformed body or a Gson mismatch. The
            // listener receives a ParseError that carries the network response, not the exception.
            Log.i("ATTJsonRequest", e.getMessage());
            //打印堆栈内容
            StackTraceElement[] elementArray = e.getStackTrace();
            for (StackTraceElement element : elementArray) {
                detailErrorMessage += "\n" + element.toString();
            }
            Log.i("ATTJsonRequest", detailErrorMessage);

            Map<String, Object> map = new HashMap<>();
            map.put("url", getUrl());
            map.put("body", mRequestBody);
            map.put("result", result);
            map.put("error_message", e.getMessage());
            map.put("error_line", detailErrorMessage);
            JSONObject json = new JSONObject(map);

            return Response.error(new ParseError(response));
        }
    }

    /**
     * 保存配置信息
     *
     * @param key
     * @param value
     */
    private void saveSettingNote(String key, String value) {
        // App preferences are the shared store that keeps the session cookie between requests.
        PreferenceUtils.setPrefString(AppApplication.getInstance(), key, value);
    }

    @Override
    protected void deliverResponse(T response) {
        // With no listener, the parsed result is dropped without any callback.
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    @Override
    public byte[] getBody() {
        try {
            // Returns null when encoding the JSON or building the form body fails, so the request
            // then goes out with no body.
            return mRequestBody == null ? super.getBody() : mRequestBody.getBytes(PROTOCOL_CHARSET);
        } catch (AuthFailureError e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody, PROTOCOL_CHARSET);
        }
        return null;
    }

    @Override
    public String getBodyContentType() {
        // The JSON content type is sent only with a JSON body; form requests keep Volley's
        // form-encoded type.
        return mRequestBody == null ? super.getBodyContentType() : "application/json; charset=" + PROTOCOL_CHARSET;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        if (mParams == null) {
            return Collections.emptyMap();
        }
        return mParams;
    }

    public void setParams(Map<String, String> map) {
        // Replaces any earlier parameters with a fresh copy that leaves out null values. The
        // caller's map is not kept, and a null map throws.
        this.mParams = new HashMap<>();
        for (String key : map.keySet()) {
            if (map.get(key) == null) {
                continue;
            }
            mParams.put(key, map.get(key));
        }
    }

    /**
     * 增加请求
     *
     * @param key
     * @param value
     */
    public void addParams(String key, String value) {
        if (this.mParams == null) {
            this.mParams = new HashMap<>();
        }
        // A null value is dropped without touching an existing entry for the same key.
        if (value == null) {
            return;
        }
        mParams.put(key, value);
    }

    /**
     * 增加一组请求
     *
     * @param map
     */
    public void addParams(Map<String, String> map) {
        if (this.mParams == null) {
            this.mParams = new HashMap<>();
        }
        for (String key : map.keySet()) {
            // Null values are skipped, so an existing entry with that key keeps its earlier value.
            if (map.get(key) == null) {
                continue;
            }
            mParams.put(key, map.get(key));
        }
    }

    @Override
    public synchronized Map<String, String> getHeaders() throws AuthFailureError {
        // Returns a new empty map on each call, so this class attaches no cookie or app key.
        return new HashMap<>();
    }

}
