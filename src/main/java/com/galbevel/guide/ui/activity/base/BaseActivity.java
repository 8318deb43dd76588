/*
 * Base activity for the app's screens. onCreate sets the subclass's layout, registers the activity
 * with AppApplication, styles the status bar, binds views with ButterKnife and then calls
 * initialize, initData and bindListener in that order. Toast and loading-dialog helpers share
 * mContext and mLoadingDialog. The getDataFromServer family checks connectivity, builds an ATT
 * request, tags it with this activity and queues it on the application's Volley queue, and finish
 * cancels everything carrying that tag. checkVersion, showUpdataDialog and checkPermission form
 * the upgrade flow, passing the server reply through the appData field.
 */
package com.galbevel.guide.ui.activity.base;

import android.animation.Animator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.galbevel.guide.AppApplication;
import com.galbevel.guide.R;
import com.galbevel.guide.constants.Constants;
import com.galbevel.guide.model.AppData;
import com.galbevel.guide.net.ServerUrl;
import com.galbevel.guide.net.http.ATTFormRequest;
import com.galbevel.guide.net.http.ATTJsonRequest;
import com.galbevel.guide.ui.action.InitViews;
import com.galbevel.guide.ui.dialog.ToastLoadingDialog;
import com.galbevel.guide.ui.dialog.UpdateDialog;
import com.galbevel.guide.ui.widget.custom.AndroidBug54971Workaround;
import com.galbevel.guide.utils.StatusBarUtil;
import com.galbevel.guide.utils.UpgradeUtils;
import com.galbevel.guide.utils.Utility;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public abstract class BaseActivity extends AppCompatActivity implements InitViews, View.OnClickListener {
    /** activity的tag */
    protected String     TAG;
    /**
     * Set to this in onCreate; every toast and dialog helper below uses it, so none of them works
     * before onCreate has run.
     */
    protected BaseActivity mContext = null;
    //动画
    private Animator animator;
    /**
     * Created with the activity on the main thread, so the delayed alpha reset posted in
     * startActivityWithAnim runs on the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Holds the update dialog so the button lambdas in showUpdataDialog can dismiss it when
     * clicked.
     */
    private UpdateDialog dialog = null;
    /**
     * Four runtime permission names offered to subclasses; checkPermission requests only the two
     * storage ones, using its own list.
     */
    protected static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.RECORD_AUDIO",
            "android.permission.CAMERA"};
    /**
     * Last reply of the upgrade check; showUpdataDialog reads its log text and the grant callback
     * reads its download URL, so both depend on checkVersion having received a reply first.
     */
    private AppData appData;
    /**
     * Shows msg centered for a short time inside the custom view_toast2 layout; the same text goes
     * to makeText and to the layout's tvcontent view.
     */
    public void showToast(String msg){
        View layout = LayoutInflater.from(mContext).inflate(R.layout.view_toast2,null);
        TextView tvcontent = layout.findViewById(R.id.tvcontent);
        tvcontent.setText(msg);
        Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Same as showToast(String) except that the caller picks the duration, normally
     * Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    protected void showToast(String str, int time) {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.view_toast2,null);
        TextView tvcontent = layout.findViewById(R.id.tvcontent);
        tvcontent.setText(str);
        Toast toast = Toast.makeText(mContext, str, time);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Activity中的LoadingDialog
     */
    ToastLoadingDialog mLoadingDialog;

    /**
     * 显示成功提示的Toast
     *
     * @param msg 消息
     */
    public void showSuccessToast(String msg) {
        // Differs from showToast only in the view_success layout that frames the message.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.view_success,null);
        TextView tvcontent = layout.findViewById(R.id.tvcontent);
        tvcontent.setText(msg);
        Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Dismisses any dialog still referenced before making a new one, so repeated calls leave a
     * single loading dialog on screen.
     */
    public void showLoading(String msg) {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = ToastLoadingDialog.newInstance(msg);
        mLoadingDialog.show(getSupportFragmentManager());
    }

    /**
     * 关闭LoadingDialog
     */
    public void closeLoadling() {
        // Returns quietly when no loading dialog was ever shown; the reference is kept after
        // dismissing, and the next showLoading dismisses it again before replacing it.
        if (mLoadingDialog == null) {
            return;
        }
        mLoadingDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TAG = getClass().getSimpleName();
        mContext = this;

        // The content view must exist before the content-frame lookup below and before
        // ButterKnife.bind, which both search the inflated layout.
        setContentView(getLayoutId());
        InputMethodManager imm =(InputMethodManager)getSystemService( Activity.INPUT_METHOD_SERVICE );
        View contentView = findViewById( Window.ID_ANDROID_CONTENT);
        AndroidBug54971Workaround.assistActivity(contentView,imm);

        // Paired with the finishActivity call in finish.
        AppApplication.getInstance().addActivity(this);
        setStatusBar();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Binding happens after setContentView and before initData and bindListener, so those
        // hooks can use bound fields; a subclass's code after super.onCreate runs only once all
        // three hooks have finished.
        ButterKnife.bind(this);


        // 初始化控件
        initialize();
        initData();
        bindListener();

    }
    /**
     * 判断状态栏是否显示
     *
     * @param activity
     *            Activity.
     * @return 是否显示
     */
    private static boolean isStatusbarVisible(final Activity activity) {
        // The bar counts as hidden when SYSTEM_UI_FLAG_FULLSCREEN is set: OR-ing the flag changes
        // the value only when it is clear. With visibility 0 the OR differs and true is returned;
        // with the flag already set the value is unchanged and false is returned.
        int visibility = activity.getWindow().getDecorView().getSystemUiVisibility();
        return (visibility | View.SYSTEM_UI_FLAG_FULLSCREEN) != visibility;
    }

    /**
     * 隐藏手机顶部状态栏
     *
     * @param activity
     *            Activity.
     */
    @SuppressWarnings("deprecation")
    public static void hideStatusBar(Activity activity) {
        // Adds the fullscreen flag to the current decor flags, keeping the others; when the bar is
        // already hidden nothing is written.
        if (isStatusbarVisible(activity)) {
            int flag = activity.getWindow().getDecorView()
                    .getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
            activity.getWindow().getDecorView().setSystemUiVisibility(flag);
        }
    }
    /**
     * Runs between ButterKnife.bind and initData, so a subclass that returns true from
     * isEventBusOpen is registered before its first data request.
     */
    protected void initialize() {
        if (isEventBusOpen()) {
            EventBus.getDefault().register(this);
        }
    }
    /**
     * 关闭EventBus
     */
    @Override
    protected void onDestroy() {
        // Image memory caches are cleared here and on every onPause.
        Fresco.getImagePipeline().clearMemoryCaches();
        // Uses the same condition as initialize, so an override of isEventBusOpen must return the
        // same value for the activity's whole life.
        if (isEventBusOpen()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Fresco.getImagePipeline().clearMemoryCaches();
    }

    /**
     * Hook for subclasses; returning true makes initialize register and onDestroy unregister this
     * activity with the default EventBus.
     */
    public boolean isEventBusOpen() {
        return false;
    }

    /**
     * 网络请求
     *
     * @param method  method
     * @param url     地址
     * @param clazz   传值
     * @param success success
     * @param failure failure
     */
    public <T> void getDataFromServer(int method, String url, Class<T> clazz, Response.Listener<T> success, Response.ErrorListener failure) {
        // With no usable network a toast is shown, the failure listener is called at once on the
        // calling thread with a VolleyError, and nothing is queued; failure therefore must not be
        // null.
        if (!isNetworkConnected(mContext)) {
            showToast( "当前无网络");
            failure.onErrorResponse(new VolleyError("当前无网络"));
            return;
        }
        ATTJsonRequest request = new ATTJsonRequest(method, url, clazz, success, failure);
        Log.i("Http", "url:" + url);
        executeRequest(request);
    }
    /**
     * 网络请求（表单），GET时参数拼接到地址上
     *
     * @param method     method
     * @param url     地址
     * @param clazz   传值
     * @param success success
     * @param failure failure
     */
    public <T> void getFormDataFromServer(int method, String url,HashMap<String, String> params, Class<T> clazz, Response.Listener<T> success, Response.ErrorListener failure) {
        // Unlike the plain variant, no toast is shown when offline; only the failure listener
        // hears of it.
        if (!isNetworkConnected(mContext)) {
            failure.onErrorResponse(new VolleyError("当前无网络"));
            return;
        }
        String httpUrl=url;
        // For GET the params become the query string in HashMap iteration order, with keys and
        // values URL-encoded as UTF-8. For example {a=1} gives url?a=1. Because a '?' is always
        // prefixed, url must not already carry a query.
        if(params!=null&&method==Request.Method.GET){
            httpUrl=url+Utility.toQueryString(params);
        }

        ATTFormRequest request = new ATTFormRequest(method, httpUrl, clazz, success, failure);
        // The params reach the request for every method, so a GET carries them both in the query
        // string and through addParams.
        if (params != null) {
            request.addParams(params);
        }
        Log.i("http",httpUrl);
        Log.i("params",String.valueOf(params));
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
    public <T> void getDataFromServer(int method, String url, Map<String, String> data, Class<T> clazz, Response.Listener<T> success, Response.ErrorListener failure) {
        // Same flow as the form variant but builds an ATTJsonRequest; offline also produces no
        // toast here.
        if (!isNetworkConnected(mContext)) {
            failure.onErrorResponse(new VolleyError("当前无网络"));
            return;
        }
        String httpUrl=url;
        if(data!=null&&method==Request.Method.GET){
            httpUrl=url+Utility.toQueryString(data);
        }

        ATTJsonRequest request = new ATTJsonRequest(method, httpUrl, clazz, success, failure);
        if (data != null) {
            request.addParams(data);
        }
        Log.i("http",httpUrl);
        Log.i("params",String.valueOf(data));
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
        if (!isNetworkConnected(mContext)) {
            showToast( "当前无网络");
            failure.onErrorResponse(new VolleyError("当前无网络"));
            return;
        }
        // This constructor takes no method argument; the JSON object is passed as the request
        // content.
        ATTJsonRequest request = new ATTJsonRequest(url, clazz, object, success, failure);
        executeRequest(request);
    }

    /**
     * Tagging with this activity is what lets finish remove every request still pending for it
     * through cancelAll(this).
     */
    protected void executeRequest(Request<?> request) {
        // tag用于取消这些请求的
        request.setTag(this);
        AppApplication.getInstance().getRequestQueue().add(request);
    }
    /**
     * 账号在其他设备登录时的提示
     */
    public void skipToLoginActivity() {
        // Only shows the message; no activity is started here.
        showToast("您的账号已在其他设备上登录");
    }

    /** EventBus */
    protected boolean registerEventBus() {
        return false;
    }

    /** 是否需要设置透明状态栏 */
    public boolean isWelcome() {
        return false;
    }

    /**
     * Sets or clears FLAG_TRANSLUCENT_STATUS while leaving the other window flag bits untouched:
     * on=true ORs the bit in, on=false ANDs with its complement.
     */
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
    /**
     * Adds the translucent status and navigation flags only from KitKat on, where these window
     * flags exist.
     */
    protected void setTranslucentStatusColor(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }
    /**
     * Called from onCreate before ButterKnife.bind.
     */
    protected void setStatusBar() {
        StatusBarUtil.darkMode(this);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // From API 23 the decor flags are replaced, not added to, by layout-fullscreen plus
        // light-status-bar, so content is laid out under a transparent status bar with dark icons
        // and any fullscreen flag set earlier is dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设置状态栏黑色字体
            getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

                getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
    /**
     * 隐藏键盘
     */
    protected void hideKeyWord(View view) {
        // Uses the view's own context and window token; a null InputMethodManager is skipped.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Cancels this activity's queued requests before it closes so their listeners are not called
     * afterwards, then hands it to AppApplication.finishActivity.
     */
    @Override
    public synchronized void finish() {
        Log.i("baseActivity", "finish");
        AppApplication.getInstance().getRequestQueue().cancelAll(this);
        AppApplication.getInstance().finishActivity(this);
        super.finish();
    }
    public void  startActivityWithAnim(Intent intent, View baseView, View targetView){
        // The reveal centre is the midpoint of targetView in its parent's coordinates: left 100
        // and right 300 give x = 200. The fixed radius of 1111 px is the final size of the circle.
        int x = (targetView.getLeft()+targetView.getRight())/2;
        int y = (targetView.getTop()+targetView.getBottom())/2;
        float radius = 1111;

        // createCircularReveal exists from API 21 on.
        animator = ViewAnimationUtils.createCircularReveal(baseView, x, y, 0, radius);
        animator.setDuration(300);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // 300 ms after the reveal ends, baseView's background is made fully transparent
                // again.
                handler.postDelayed(() -> baseView.getBackground().setAlpha(0),300);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        // The next activity is started first; the reveal then runs on baseView, whose background
        // is made opaque for the animation.
        startActivity(intent);
        animator.start();
        baseView.getBackground().setAlpha(255);
    }

    /**
     * Returns false for a null context or when there is no active network; otherwise the active
     * network's isAvailable result.
     */
    public boolean isNetworkConnected(Context context) {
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
     * Sends the installed versionName for the fixed package id as the version parameter; a missing
     * package is only printed, and network errors are ignored.
     */
    protected void checkVersion() {
        String versionName = null;
        try {
            versionName = getPackageManager().getPackageInfo("com.galbevel.guide", 0).versionName;
            HashMap<String,String> params = new HashMap<>();
            params.put("version",versionName);
            // With Request.Method.POST the params are not appended to the URL and travel only
            // through addParams.
            getDataFromServer(Request.Method.POST,ServerUrl.APP_UPGRADE,params,AppData.class,(AppData response)->{
                appData = response;
                // The reply is stored in appData before the check because the dialog and the later
                // download read it from there; only a successful reply with isNew equal to 1 shows
                // the dialog.
                if(appData.isSuccess()&&appData.getIsNew()==1){
                    //提醒升级
                    showUpdataDialog();
                }
            },(VolleyError volleyError)->{
            });
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires appData to hold an upgrade reply. The dialog field is assigned from create before
     * the button listeners are set, and the lambdas read that field when clicked.
     */
    public void showUpdataDialog() {
        UpdateDialog.Builder builder = new UpdateDialog.Builder(this);
        builder.setMessage(appData.getLog());
        // 创建
        dialog = builder.create();
        builder.setCancelOnClickListener((View v)->{
            dialog.dismiss();
        });
        builder.setDownloadOnClickListener((View v)->{
            checkPermission(dialog);
        });
        // 显示
        dialog.setCanceledOnTouchOutside(false);
        // Outside touches do not close it; the cancel button or a granted download dismisses it.
        dialog.show();
    }
    /**
     * Opens the system screen for allowing installs from this package, with request code 10086.
     */
    private void startInstallPermissionSettingActivity() {
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, 10086);
    }
    /**
     * A null dialog is ignored. From Android 8.0, if installing packages is not yet allowed, only
     * the settings screen opens and the method returns, so the user has to press download again
     * afterwards.
     */
    public void checkPermission(final UpdateDialog dialog){
        if(dialog==null){
            return;
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //8.0
            if (!getPackageManager().canRequestPackageInstalls()) {
                startInstallPermissionSettingActivity();
                return ;
            }
        }
        // Asks for the two storage permissions; the rationale step resumes the request at once, a
        // grant downloads the APK from appData's URL and closes the dialog, and a denial acts only
        // when the permissions are always denied, offering the app settings screen with
        // Constants.REQUEST_CODE_APP_UPGRADE.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .rationale(new Rationale<List<String>>() {
                    @Override
                    public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
                        // 直接继续授权
                        executor.execute();
                    }
                })
                .onGranted(new Action<List<String>>() {
                               @Override
                               public void onAction(List<String> permissions) {
                                   // 下载
                                   UpgradeUtils upgradeUtils = new UpgradeUtils();
                                   upgradeUtils.downLoadApk(mContext, appData.getUrl());
                                   dialog.dismiss();
                               }
                           }
                ).
                onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // A denial that can still be asked again leaves the update dialog open and
                        // does nothing else.
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
                            // 这些权限被用户总是拒绝。
                            new AlertDialog.Builder(mContext)
                                    .setCancelable(false)
                                    .setTitle("权限申请")
                                    .setMessage("请打开储存读写权限完成升级")
                                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // 如果用户继续：去设置界面。
                                            AndPermission.with(mContext)
                                                    .runtime()
                                                    .setting()
                                                    .start(Constants.REQUEST_CODE_APP_UPGRADE);
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        // Cancel only closes this alert; the update dialog stays
                                        // open.
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // 如果用户中断：取消授权。
                                            return;
                                        }
                                    })
                                    .show();
                        }
                    }
                })
                .start();

    }
}
