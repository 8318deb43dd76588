/*
 * Sends a Volley request with a JSON or form body and turns the reply into a JSONObject, the raw
 * text, or a Gson-mapped object of the caller's class. The Set-Cookie value from each response is
 * saved in app preferences under Cookie, and getHeaders reads it back for the next request, so
 * requests share one session through that store. A fixed appkey header is also added. Parameter
 * maps keep no null values, and any parse failure reaches the error listener as a ParseError.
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

public class ATTJsonRequest<T> extends Request<T> {

	/** 设置编码格式 */
	private static final String PROTOCOL_CHARSET = "utf-8";
	
	/** 返回结果类 */
	private Class<T> mClass;
	/** 返回结果 */
	private final Response.Listener<T> mListener;

	/** 设置json字符串 */
	private String mRequestBody = null;

	private boolean isPretreatment=true;

	private Map<String, String> mParams = null;

	private Gson mGson = new Gson();

	public ATTJsonRequest(int method, String url, Class<T> clazz,
			Response.Listener<T> listener, Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		this.mClass = clazz;
		this.mListener = listener;
		// The first try waits 10000 ms. The single retry waits 20000 ms, because the multiplier
		// adds the current timeout times 1.0.
		setRetryPolicy(new DefaultRetryPolicy(
				// 10s超时
				10000,
				// 请求失败最多1次
				1,
				// 超时时间倍数
				1.0f));
	}

	public void setPretreatment(boolean isPretreatment){
		this.isPretreatment=isPretreatment;
	}

	public ATTJsonRequest(String url, Class<T> clazz,
			Response.Listener<T> listener, Response.ErrorListener errorListener) {
		this(Request.Method.GET, url, clazz, listener, errorListener);
	}

	/**
	 * Without jsonRequest the request is still a POST, with the form parameters as its body.
	 */
	public ATTJsonRequest(String url, Class<T> clazz, JSONObject jsonRequest,
			Response.Listener<T> listener, Response.ErrorListener errorListener) {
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
			// An empty or missing Set-Cookie leaves the stored cookie unchanged.
			if (cookie!=null && !"".equals(cookie)) {
				saveSettingNote("Cookie", cookie);
			}
			// Without a charset in Content-Type, the body is read as UTF-8.
			result = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
			Log.d("Volley", "ATTJsonRequest get:" + result);
			// Dispatches by class name: JSONObject and String are handled directly, and any other
			// class is parsed by Gson. The unchecked casts hold because mClass is T's class.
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
			// Any exception during parsing lands here, and the error listener gets a ParseError
			// holding the network response.
			Log.i("ATTJsonRequest", e.getMessage());
			//打印堆栈内容
			StackTraceElement[] elementArray = e.getStackTrace();
			for (StackTraceElement element : elementArray) {
				detailErrorMessage += "\n" + element.toString();
			}
			Log.i("ATTJsonRequest", detailErrorMessage);

			Map<String, Object> map = new HashMap<>();
			map.put("url",getUrl());
			map.put("body",mRequestBody);
			map.put("result",result);
			map.put("error_message",e.getMessage());
			map.put("error_line",detailErrorMessage);
			JSONObject json = new JSONObject(map);

			return Response.error(new ParseError(response));
		}
	}

	/**
	 * 保存配置信息
	 * @param key
	 * @param value
	 */
	private void saveSettingNote(String key, String value) {
		PreferenceUtils.setPrefString(AppApplication.getInstance(), key, value);
	}

	/**
	 * 读取配置信息
	 * @param key
	 */
	private String getSettingNote(String key) {
		// Returns an empty string when nothing has been saved yet.
		return PreferenceUtils.getPrefString(AppApplication.getInstance(), key, "");
	}

	@Override
	protected void deliverResponse(T response) {
		if (mListener != null) {
			mListener.onResponse(response);
		}
	}

	@Override
	public byte[] getBody() {
		try {
			// A non-null JSON string wins over the form parameters, and null comes back when
			// either body cannot be built.
			return mRequestBody == null ? super.getBody() : mRequestBody
					.getBytes(PROTOCOL_CHARSET);
		} catch (AuthFailureError e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException uee) {
			VolleyLog.wtf(
					"Unsupported Encoding while trying to get the bytes of %s using %s",
					mRequestBody, PROTOCOL_CHARSET);
		}
		return null;
	}

	@Override
	public String getBodyContentType() {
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
		// The caller's map is kept, less its null values, and later addParams calls write into it.
		this.mParams = map;
		// The null values are removed from the caller's own map. A read-only map therefore throws
		// UnsupportedOperationException here, and a null map throws NullPointerException.
		mParams.values().removeAll(Collections.singleton(null));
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
		// A null value is skipped, as in ATTFormRequest: the form body can't encode it.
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
		// A null value in map first overwrites and then removes any existing entry for its key.
		// For example, {a=1} plus {a=null} leaves no a, while ATTFormRequest would keep a=1.
		mParams.putAll(map);
		mParams.values().removeAll(Collections.singleton(null));
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		HashMap<String, String> headers = new HashMap<String, String>();
		headers.put("appkey", "testkey");
        String sessionId = getSettingNote("Cookie");
		// Until a response has set a cookie, this header is sent with an empty value.
		headers.put("Cookie", sessionId);
		return headers;
	}
}
