/*
 * Base fragment that mirrors BaseActivity for parts of a screen. onCreateView inflates the layout
 * from getLayoutId, binds views with ButterKnife against that view and then runs initialize,
 * initData and bindListener; the host activity, cast to BaseActivity in onCreate, serves as
 * mContext for toasts and the network check. Requests are tagged with the fragment and queued on
 * the application's Volley queue, and onDestroy cancels them by that tag.
 */
package com.galbevel.guide.ui.activity.base;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.galbevel.guide.AppApplication;
import com.galbevel.guide.net.http.ATTJsonRequest;
import com.galbevel.guide.ui.action.InitViews;
import com.galbevel.guide.utils.Utils;
import com.galbevel.guide.utils.Utility;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public abstract class BaseFragment extends Fragment implements InitViews, View.OnClickListener {
    /**
     * Set in onCreate; a host that is not a BaseActivity makes the cast throw ClassCastException.
     */
    protected BaseActivity mContext;
    protected View mRoot = null;
    private int cursor;

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public int getCursor(){
        return cursor;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = (BaseActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutId(), container,false);
        // Binds against the inflated view rather than the activity, so the fragment's fields come
        // from its own layout before the three hooks run.
        ButterKnife.bind(this, view);
        initialize();
        initData();
        bindListener();
        return view;
    }
    public void initialize() {
        // the view is made again on return from the back stack, while the fragment stays registered
        if (isEventBusOpen() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    /**
     * Override to return true to register in initialize and unregister in onDestroy.
     */
    public boolean isEventBusOpen() {
        return false;
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Cancels every request tagged with this fragment by executeRequest, so none is delivered
        // after the fragment is destroyed.
        AppApplication.getInstance().getRequestQueue().cancelAll(this);
        if (isEventBusOpen()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 网络请求
     *
     * @param method     method
     * @param url     地址
     * @param clazz   传值
     * @param success success
     * @param failure failure
     */
    public <T> void getDataFromServer(int method, String url, Class<T> clazz, Response.Listener<T> success, Response.ErrorListener failure) {
        // The offline check uses Utils.isNetworkConnected with the host activity; offline means a
        // toast and an immediate VolleyError to failure, which must not be null.
        if (!Utils.isNetworkConnected(mContext)) {
            showToast( "当前无网络");
            failure.onErrorResponse(new VolleyError("当前无网络"));
            return;
        }

        ATTJsonRequest request = new ATTJsonRequest(method, url, clazz, success, failure);
        Log.i("Http", "url:" + url);
        executeRequest(request);
    }
    /**
     * 网络请求，GET时参数拼接到地址上
     *
     * @param method   method
     * @param url     地址
     * @param clazz   传值
     * @param success success
     * @param failure failure
     */
    public <T> void getDataFromServer(int method, String url,HashMap<String, String> data,Class<T> clazz, Response.Listener<T> success, Response.ErrorListener failure) {
        if (!Utils.isNetworkConnected(mContext)) {
            showToast( "当前无网络");
            failure.onErrorResponse(new VolleyError("当前无网络"));
            return;
        }
        String httpUrl=url;
        if(data!=null&&method==Request.Method.GET){
            httpUrl=url+Utility.toQueryString(data);
        }

        ATTJsonRequest request = new ATTJsonRequest(method, httpUrl, clazz, success, failure);
        Log.i("Http", "url:" + httpUrl);
        Log.i("params",String.valueOf(data));
        // Params go to the request for every method, so a GET sends them in the query string and
        // through addParams.
        if (data != null) {
            request.addParams(data);
        }

        executeRequest(request);
    }

    /**
     * 网络请求-》POST
     *
     * @param url     URL
     * @param object  请求内容
     * @param clazz   bean
     * @param success success
     * @param failure failure
     */
    public <T> void getDataFromServer(String url, JSONObject object, Class<T> clazz, Response.Listener<T> success, Response.ErrorListener failure) {
        if (!Utils.isNetworkConnected(mContext)) {
            showToast( "当前无网络");
            failure.onErrorResponse(new VolleyError("当前无网络"));
            return;
        }
        ATTJsonRequest request = new ATTJsonRequest(url, clazz, object, success, failure);
        executeRequest(request);
    }

    /**
     * Max width and height of 0 ask Volley for the decoded image at full size, and RGB_565 stores
     * two bytes per pixel with no alpha; no network check is made first.
     */
    public void getImageFromServer(String url, Response.Listener<Bitmap> listener, Response.ErrorListener errorListener) {
        ImageRequest request = new ImageRequest(
                url,
                listener, 0, 0,
                Bitmap.Config.RGB_565,
                errorListener);
        executeRequest(request);
    }

    protected void executeRequest(Request<?> request) {
        // tag用于取消这些请求的
        request.setTag(this);
        AppApplication.getInstance().getRequestQueue().add(request);
    }
    /**
     * Plain system toast, unlike the centered custom layout BaseActivity uses.
     */
    protected void showToast(String str) {
        Toast.makeText(mContext,str,Toast.LENGTH_SHORT ).show();
    }

    protected void showToast(String str, int time) {
        Toast.makeText(mContext, str, time).show();
    }
}
