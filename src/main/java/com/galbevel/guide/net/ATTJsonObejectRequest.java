/*
 * Wraps a Volley JSON request: a given JSONObject is sent as its text as the body, and the
 * response body is parsed into a JSONObject. The short constructor picks POST or GET by whether a
 * body is present. Parsing turns any decoding or JSON failure into a ParseError. A form-parameter
 * map is kept alongside, built up by setParams and the addParams overloads and read back by
 * getParams.
 */
package com.galbevel.guide.net;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义的Volley网络请求
 *
 * @param <T>
 */
public class ATTJsonObejectRequest<T> extends JsonRequest<JSONObject> {
    private Map<String, String> mParams = null;

    public ATTJsonObejectRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, (jsonRequest == null) ? null : jsonRequest.toString(), listener, errorListener);
    }

    /**
     * The method follows the body: a null requestBody gives GET with no body, and any other value
     * gives POST with its JSON text.
     */
    public ATTJsonObejectRequest(String url, JSONObject requestBody, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        this((requestBody == null) ? Method.GET : Method.POST, url, requestBody, listener, errorListener);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, falling back to Volley's default
            // when the header names none.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }

    @Override
    protected Map<String, String> getParams() {
        // Never returns null, so callers can iterate the result without a check.
        if (mParams == null) {
            return Collections.emptyMap();
        }
        return mParams;
    }

    /**
     * Keeps the caller's map itself, so later addParams calls write into that same map.
     */
    public void setParams(Map<String, String> mParams) {
        this.mParams = mParams;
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
        // Null values are copied as given, and a null map makes putAll throw.
        mParams.putAll(map);
    }
}
