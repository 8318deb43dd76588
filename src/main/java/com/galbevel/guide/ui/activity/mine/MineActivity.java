/*
 * Runs the store's mine screen. It shows the store name, the cache size and three guide counts. It
 * routes taps to the customer, footmark, unrelated and web screens, and to logout, cache clearing
 * and account cancellation. initData fills the values available locally, and onResume refetches
 * the counts each time the screen returns to the front. bindListener sends every tappable view to
 * the single onClick switch. Logout and a successful cancellation both clear the session and
 * restart the login screen in a fresh task.
 */
package com.galbevel.guide.ui.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galbevel.guide.AppApplication;
import com.galbevel.guide.R;
import com.galbevel.guide.listener.AlertListener;
import com.galbevel.guide.model.results.BaseResults;
import com.galbevel.guide.net.ServerUrl;
import com.galbevel.guide.ui.activity.base.BaseActivity;
import com.galbevel.guide.ui.activity.customer.CustomerListActivity;
import com.galbevel.guide.ui.activity.main.LoginActivity;
import com.galbevel.guide.ui.activity.main.WebActivity;
import com.galbevel.guide.ui.dialog.AlertDialog;
import com.galbevel.guide.utils.DESUtils;
import com.galbevel.guide.utils.cache.CacheDataManager;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

public class MineActivity extends BaseActivity {

    /**
     * MineActivity$$ViewBinder assigns these package-visible fields directly, so renaming one or
     * making it private breaks binding.
     */
    LinearLayout llCustomerList;
    LinearLayout llFootmarkList;
    LinearLayout llUnrelatedList;
    TextView tbBtnClose;
    TextView tvGuideNum;
    TextView tvGuideUserCount;
    TextView tvGuideUnrelateCount;
    TextView tvMineStoreName;
    LinearLayout llGuideNum;
    LinearLayout llCacheDataBtn;
    TextView tvCacheDataSize;
    TextView btnUserAgreement;
    TextView btnPrivacyAgreement;
    LinearLayout llDelAccountBtn;
    TextView beianTv;


    @Override
    public int getLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    public void bindListener() {
        // Every view here routes to this activity's onClick. The count, store-name and cache-size
        // text views only display values and get no listener.
        llCustomerList.setOnClickListener(this);
        llFootmarkList.setOnClickListener(this);
        llUnrelatedList.setOnClickListener(this);
        tbBtnClose.setOnClickListener(this);
        llGuideNum.setOnClickListener(this);
        llCacheDataBtn.setOnClickListener(this);
        btnUserAgreement.setOnClickListener(this);
        btnPrivacyAgreement.setOnClickListener(this);
        llDelAccountBtn.setOnClickListener(this);
        beianTv.setOnClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The counts are requested on every resume, not just once, so returning from a screen
        // opened here shows fresh values.
        getMyGuideData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_customer_list:
                startActivity(new Intent(this, CustomerListActivity.class));
                break;
            case R.id.ll_footmark_list:
                Intent intent = new Intent(this, FootmarkListActivity.class);
                // Type "2" makes FootmarkListActivity use the shop-wide request, unless guide mode
                // is on.
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.ll_unrelate_list:
                startActivity(new Intent(this, UnrelatedListActivity.class));
                break;
            case R.id.tv_mine_btn_close:
                // The order is: finish, then logout, then the login screen with NEW_TASK |
                // CLEAR_TASK. The flags empty the task, so back cannot return to a logged-in
                // screen.
                finish();
                AppApplication.logout();
                Intent i = new Intent(this, LoginActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                break;
            case R.id.ll_guide_num:
                Intent guideIntent = new Intent(this, CustomerListActivity.class);
                // Opens the same screen as the customer entry, adding only the selectType extra of
                // 4 that CustomerListActivity reads.
                guideIntent.putExtra("selectType", 4);
                startActivity(guideIntent);
                break;
            case R.id.ll_cache_data_btn:
                AlertDialog dialog = AlertDialog.newInstance("确定要清除当前应用的缓存？", new AlertListener() {
                    @Override
                    public void onSubmit() {
                        CacheDataManager.clearAllCache(mContext);
                        // The size is recomputed after clearing rather than set directly, so it
                        // shows whatever cache remains.
                        tvCacheDataSize.setText(CacheDataManager.getTotalCacheSize(mContext));
                    }
                });
                // This dialog is shown on the application's current activity's fragment manager;
                // the cancellation dialog below uses this activity's own.
                dialog.show(AppApplication.getInstance().getCurretActivity().getSupportFragmentManager());
                break;
            case R.id.btn_user_agreement:
                Intent userAgreementIntent = new Intent(this, WebActivity.class);
                // Both agreement buttons open WebActivity; only the option extra, 1 or 2, tells it
                // which page to load.
                userAgreementIntent.putExtra("option", 1);
                startActivity(userAgreementIntent);
                break;
            case R.id.btn_privacy_agreement:
                Intent privacyAgreementIntent = new Intent(this, WebActivity.class);
                privacyAgreementIntent.putExtra("option", 2);
                startActivity(privacyAgreementIntent);
                break;
            case R.id.ll_del_account_btn:
                AlertDialog.newInstance("确定要注销当前账号吗？注销后当前云帆账号将被移除，将不可登录任何云帆相关平台软件！", new AlertListener() {
                    @Override
                    public void onSubmit() {
                        // delAccount runs only after the user confirms in this dialog.
                        delAccount();
                    }
                }).show(getSupportFragmentManager());
                break;
            case R.id.beian_tv:
                Intent beianIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn/"));
                startActivity(beianIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Shows a loading indicator and posts the store user's id. The string reply is Base64-decoded,
     * DES-decoded and parsed as BaseResults. On success the indicator stays up while the task is
     * cleared and the login screen starts; every failure path closes it.
     */
    private void delAccount() {
        showLoading("注销中");
        HashMap map = new HashMap();
        // Concatenating with an empty string makes the map value a String, whatever type getUserId
        // returns.
        map.put("userId", "" + AppApplication.getStoreInfo().getUserId());
        String url = ServerUrl.CANCEL_USER;
        getDataFromServer(Request.Method.POST, url, map, String.class, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                try {
                    Gson gson = new Gson();
                    // Any failure while decoding or parsing, including a null reply or bad Base64,
                    // lands in the catch and shows the same toast as a network error.
                    BaseResults results = gson.fromJson(DESUtils.DecodeDES(Base64.decode(result.getBytes(), Base64.DEFAULT), "abcdefgh"), BaseResults.class);
                    // Status 1 means success, the same convention the other responses here use.
                    if (results.getStatus() == 1) {
                        showToast("注销成功");
                        AppApplication.logout();
                        Intent i = new Intent(MineActivity.this, LoginActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                    } else {
                        showToast("注销失败" + results.getMsg());
                        closeLoadling();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("接口异常");
                    closeLoadling();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showToast("接口异常");
                closeLoadling();
            }
        });
    }

    /**
     * Posts the shop number and, on status 1, copies data's g_num, u_num and n_num into the three
     * count views as strings. If data is missing, the previous counts stay on screen; any other
     * status shows the server's msg.
     */
    private void getMyGuideData() {
        HashMap map = new HashMap();
        map.put("shopno", AppApplication.getShopNo());
        getDataFromServer(Request.Method.POST, ServerUrl.APP_MY_STORE, map, JSONObject.class, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject result) {
                if (result.optInt("status") == 1) {
                    JSONObject data = result.optJSONObject("data");
                    if (data != null) {
                        tvGuideNum.setText(data.optString("g_num"));
                        tvGuideUserCount.setText(data.optString("u_num"));
                        tvGuideUnrelateCount.setText(data.optString("n_num"));
                    }
                    return;
                }
                showToast(result.optString("msg"));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    @Override
    public void initData() {
        // The store name and cache size are set once, at creation; only the counts are refreshed
        // in onResume.
        tvMineStoreName.setText(AppApplication.getStoreInfo().getStoreName());
        tvCacheDataSize.setText(CacheDataManager.getTotalCacheSize(mContext));
    }
}
