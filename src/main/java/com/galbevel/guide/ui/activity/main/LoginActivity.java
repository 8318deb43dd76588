/*
 * Signs a user in with a username and password or through WeChat, then opens ChangeRoleActivity.
 * The password path needs the agreement checkbox set: onClick starts the button animation and
 * posts a delayed message. The handler then reads the fields, hashes the password and calls the
 * login endpoint. The WeChat path sends an SDK auth request, and the code from a WXLoginEvent
 * becomes a token URL that is exchanged for a unionid. loginByWX checks the agreement and logs in
 * with that unionid, and both paths store the user and session token in AppApplication before
 * moving on.
 */
package com.galbevel.guide.ui.activity.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.galbevel.guide.AppApplication;
import com.galbevel.guide.R;
import com.galbevel.guide.constants.Constants;
import com.galbevel.guide.model.UserType;
import com.galbevel.guide.model.event.WXLoginEvent;
import com.galbevel.guide.model.vo.OrgVO;
import com.galbevel.guide.model.vo.UserVO;
import com.galbevel.guide.net.ServerUrl;
import com.galbevel.guide.ui.activity.base.BaseActivity;
import com.galbevel.guide.ui.widget.button.NbButton;
import com.galbevel.guide.ui.widget.custom.GradientLogoView;
import com.galbevel.guide.utils.DoubleClickUtils;
import com.galbevel.guide.utils.PreferenceUtils;
import com.galbevel.guide.utils.Utility;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import me.panpf.sketch.util.SketchMD5Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 登录
 */
@SuppressWarnings({"SpellCheckingInspection", "unused"})
public class LoginActivity extends BaseActivity {
    // Message code for the delayed password login; onDestroy removes messages with this code.
    private static final int WHAT_DELAY = 0x11;
    // Delay in milliseconds between the button animation starting and the login request being
    // sent.
    private static final int DELAY_TIME = 1000;

    // Builds the WeChat token request URL by replacing the APPID, SECRET and CODE placeholders in
    // the template with URL-encoded values. String.replace changes every occurrence, so a
    // placeholder that appears twice is filled twice.
    public static String getCodeRequest(String code) {
        return ServerUrl.WXLOGIN_GET_CODE_REQUEST
                .replace("APPID", Utility.urlEnodeUTF8(Constants.WX_APP_ID))
                .replace("SECRET", Utility.urlEnodeUTF8(Constants.WX_APP_SECRET))
                .replace("CODE", Utility.urlEnodeUTF8(code));
    }

    GradientLogoView gradientLogo;
    EditText etUsername;
    EditText etPassword;
    NbButton btnLogin;
    LinearLayout llLoginContent;
    LinearLayout llWxLoginBtn;
    TextView btnUserAgreement;
    TextView btnPrivacyAgreement;
    LinearLayout relativeLayoutPhoneCode;
    ImageView ivWechat;
    ImageView selectIv;
    TextView agreeTv;

    // Agreement checkbox state, toggled by selectIv and agreeTv. Both login paths stop with a
    // toast while it is false.
    private boolean isSelect = false;

    /**
     * 有用户协议的登陆
     */
    private Handler handler = new Handler() {
        // Runs on the main thread, where the handler was created, DELAY_TIME after the click. The
        // username and password are therefore read as they are when the message arrives, not as
        // they were when the user tapped.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_DELAY) {
                HashMap<String, String> params = new HashMap<>();

                String username = etUsername.getText().toString().trim();
                // The password goes to the server as an MD5 hash of the trimmed input; the
                // username is only trimmed.
                String password = SketchMD5Utils.md5(etPassword.getText().toString().trim());

                params.put("username", username);
                params.put("password", password);
                params.put("ifRemember", "on");

                String url = ServerUrl.LOGIN;
                getFormDataFromServer(Request.Method.POST, url, params, JSONObject.class, json -> {
                    if (json.optInt("status") == 1) { //登录成功
                        //判断是否有门店账号,如果有则登录成功,没有则提示该账号不是门店账号.
                        UserVO user = UserVO.buildData(json.optJSONObject("data"));
                        // An account passes only if at least one of its orgs has nature code
                        // "store". ChangeRoleActivity repeats this filter to build its list.
                        List<OrgVO> orgVOList = user.get_org().stream().filter(orgVO -> orgVO.getNatureCode().equals("store")).collect(Collectors.toList());
                        if (orgVOList != null && orgVOList.size() == 0) {
                            // The button animation is cancelled on every outcome (no store org,
                            // success, error status or network failure), so the button always
                            // leaves its loading state.
                            btnLogin.buttonCancelAnimation();
                            showToast("\u8be5\u8d26\u53f7\u4e0d\u662f\u95e8\u5e97\u8d26\u53f7\uff0c\u65e0\u6cd5\u767b\u9646");
                        } else {
                            AppApplication.getInstance().setUser(user);
                            PreferenceUtils.setPrefString(mContext, "username", etUsername.getText().toString().trim());
                            // the password is not kept on the device; one kept by an earlier version goes
                            PreferenceUtils.removePrefString(mContext, "password");
                            AppApplication.getInstance().setToken(user.getSessionKey());
                            // isFromLogin is set only on this path; loginByWX starts
                            // ChangeRoleActivity without it.
                            Intent intent = new Intent(mContext, ChangeRoleActivity.class);
                            intent.putExtra("isFromLogin", true);
                            startActivityWithAnim(intent, llLoginContent, btnLogin);
                            btnLogin.buttonCancelAnimation();
                            finish();
                        }
                    } else {
                        btnLogin.buttonCancelAnimation();
                        showToast(json.optString("msg"));
                    }
                }, error -> {
                    btnLogin.buttonCancelAnimation();
                    showToast("\u7f51\u7edc\u5f02\u5e38");
                });
            }
        }
    };

    // Returns true as soon as one entry's type is "employee" or "storeManager". For example,
    // [customer, storeManager] returns true at the second entry. A list that Utility.isEmptyList
    // treats as empty gives false.
    private boolean isGuidePeople(List<UserType> types) {
        if (!Utility.isEmptyList(types)) {
            for (int i = 0; i < types.size(); i++) {
                UserType userType = types.get(i);
                if ("employee".equals(userType.getUserType()) || "storeManager".equals(userType.getUserType())) {
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_login_btn://点击按钮
                // A tap that DoubleClickUtils.isFastClick reports as too quick does nothing.
                if (DoubleClickUtils.isFastClick()) return;
                if (!isSelect) {
                    showToast("\u8bf7\u5148\u9605\u8bfb\u5e76\u540c\u610f\u7528\u6237\u534f\u8bae\u53ca\u9690\u79c1\u653f\u7b56");
                    return;
                }
                //登录
                btnLogin.buttonClickAnimation();
                // The request is not sent here: the handler sends it after DELAY_TIME, so the
                // animation runs first.
                handler.sendEmptyMessageDelayed(WHAT_DELAY, DELAY_TIME);//延时发送
                break;
            case R.id.ll_wx_login_btn://点击图标
                //微信登陆request
                api = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID, true);
                // The API object is created and registered again on each tap. Nothing here waits
                // for the result; onEvent later takes the code from a WXLoginEvent.
                api.registerApp(Constants.WX_APP_ID);
                SendAuth.Req wxReq = new SendAuth.Req();
                wxReq.scope = "snsapi_userinfo";
                wxReq.state = "giant_wxlogin_state";
                api.sendReq(wxReq);
                break;
            case R.id.btn_user_agreement://用户协议
                Intent intent = new Intent(this, WebActivity.class);
                // WebActivity gets the page to show through the option extra: 1 here, and 2 for
                // the privacy link.
                intent.putExtra("option", 1);
                startActivity(intent);
                break;
            case R.id.btn_privacy_agreement://默认隐私政策
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("option", 2);
                startActivity(intent);
                break;
            case R.id.select_iv://同意勾选
            case R.id.agree_tv:
                // Each tap flips isSelect and swaps the icon to match, keeping the flag and the
                // image in step.
                if (isSelect) {
                    isSelect = false;
                    selectIv.setImageResource(R.drawable.icon_unselect);
                } else {
                    isSelect = true;
                    selectIv.setImageResource(R.drawable.icon_select);
                }
                break;
        }
    }

    @Override
    public void bindListener() {
        btnLogin.setOnClickListener(this);
        llWxLoginBtn.setOnClickListener(this);
        btnUserAgreement.setOnClickListener(this);
        btnPrivacyAgreement.setOnClickListener(this);
        selectIv.setOnClickListener(this);
        agreeTv.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending message stops a delayed login from running, and touching the views,
        // after the activity is destroyed. unregister pairs with the register call in initData.
        handler.removeMessages(WHAT_DELAY);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        checkVersion();
        // Registration happens here and is undone in onDestroy, so onEvent receives events only
        // while this activity exists.
        EventBus.getDefault().register(this);
        etUsername.setText(PreferenceUtils.getPrefString(mContext, "username", ""));
        etPassword.setText(PreferenceUtils.getPrefString(mContext, "password", ""));

        //加载界面动画
        List<ImageView> imageViews = new ArrayList<>();
        // Three logo images go to the gradient view. Only the first starts visible; the other two
        // start as GONE.
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.giant_logo_2);
        imageView.setVisibility(View.VISIBLE);
        imageViews.add(imageView);
        imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.giant_logo_3);
        imageView.setVisibility(View.GONE);
        imageViews.add(imageView);
        imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.giant_logo_4);
        imageView.setVisibility(View.GONE);
        imageViews.add(imageView);
        //设置初始化数据
        gradientLogo.setImageViews(imageViews);
        //设置自动播放帧动画的时间
        gradientLogo.setTime(5000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    // onEvent writes accessTokenUrl before the worker thread starts, and downloadRun reads it on
    // that thread.
    private String accessTokenUrl;
    private IWXAPI api;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WXLoginEvent event) {
        //获取授权
        accessTokenUrl = getCodeRequest(event.getCode());
        //在子线程中请求授权信息
        Thread thread = new Thread(downloadRun);
        // join makes onEvent, which runs on the main thread, wait until downloadRun has returned.
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public Runnable downloadRun = () -> {
        // The reply's "unionid" goes straight to loginByWX; a missing key is not caught at this
        // step.
        getDataFromServer(Request.Method.POST, accessTokenUrl, new HashMap<String, String>(), JSONObject.class, json -> {
            //获取unionid
            String unionid = json.optString("unionid");
            //请求微信登陆接口
            loginByWX(unionid);
        }, error -> showToast("\u7f51\u7edc\u5f02\u5e38"));
    };

    private void loginByWX(String unionid) {
        // The agreement is checked only here, after the WeChat round trip and the code exchange,
        // so an unchecked box stops the flow at this point with a toast.
        if (!isSelect) {
            showToast("\u8bf7\u5148\u9605\u8bfb\u5e76\u540c\u610f\u7528\u6237\u534f\u8bae\u53ca\u9690\u79c1\u653f\u7b56");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("unionId", unionid);
        // On status 1 the user and token are stored as in the password path, but without the
        // store-org check and without saving the username.
        getDataFromServer(Request.Method.POST, ServerUrl.WXLOGIN_URL, params, JSONObject.class, json -> {
            if (json.optInt("status") == 1) {
                UserVO user = UserVO.buildData(json.optJSONObject("data"));
                AppApplication.getInstance().setUser(user);
                AppApplication.getInstance().setToken(user.getSessionKey());
                //跳转角色选择界面
                Intent intent = new Intent(mContext, ChangeRoleActivity.class);
                startActivity(intent);
                finish();
            } else {
                showToast(json.optString("msg"));
            }
        }, error -> showToast("\u5fae\u4fe1\u767b\u5f55\u5931\u8d25"));
    }
}
