/*
 * Shows the current store's avatar and real name, and lets the user either leave guide mode or go
 * back. bindListener registers three buttons, and onClick handles them. The quit button posts the
 * guide id to the guide logout endpoint and, on success, ends guide mode and restarts at
 * MainActivity. The continue and back buttons only close this screen. initData reads the avatar
 * and name from the store info that ChangeRoleActivity saves when a role is chosen.
 */
package com.galbevel.guide.ui.activity.guide;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galbevel.guide.AppApplication;
import com.galbevel.guide.R;
import com.galbevel.guide.net.ServerUrl;
import com.galbevel.guide.ui.activity.base.BaseActivity;
import com.galbevel.guide.ui.activity.main.MainActivity;
import com.galbevel.guide.ui.widget.textview.IconFontTextView;
import com.galbevel.guide.utils.StringUtils;

import java.util.HashMap;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.json.JSONObject;

public class GuideQuitActivity extends BaseActivity {
    IconFontTextView tvBtnBack;
    SimpleDraweeView sdvUserPortrait;
    TextView tvDedicatedGuidance;
    LinearLayout llGuideContinueBtn;
    LinearLayout llGuideQuitBtn;
    RelativeLayout rlGuideClerkHead;
    ImageView ivGuideClerkHead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_guide_quit_btn: {
                HashMap<String, String> params = new HashMap<>();
                params.put("guide_id", AppApplication.getGuideInfo().getId() + "");
                // Status 1 means the logout succeeded. Any other status shows the server's msg,
                // and a transport failure shows a fixed toast; in both cases the screen stays
                // open.
                getDataFromServer(Request.Method.POST, ServerUrl.APP_GUIDE_LOGOUT, params, JSONObject.class, json -> {
                    if (json.optInt("status") == 1) {
                        AppApplication.logoutGuideMode();
                        Intent intent = new Intent(mContext, MainActivity.class);
                        // CLEAR_TASK takes effect only together with NEW_TASK. The pair drops
                        // every activity in the task, so MainActivity becomes the only one and
                        // back cannot return to the guide screens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        showToast(json.optString("msg"));
                    }
                }, error -> showToast("\u7f51\u7edc\u5f02\u5e38"));
                break;
            }
            case R.id.ll_guide_continue_btn:
            case R.id.tv_icon_btn_back:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void bindListener() {
        tvBtnBack.setOnClickListener(this);
        llGuideContinueBtn.setOnClickListener(this);
        llGuideQuitBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The avatar is loaded only when it is non-empty; otherwise both image views keep what the
        // layout gives them, while the name below is set in every case.
        if (StringUtils.notEmpty(AppApplication.getStoreInfo().getAvatar())) {
            Uri uri = Uri.parse(AppApplication.getStoreInfo().getAvatar());
            sdvUserPortrait.setImageURI(uri);
            // The same image is drawn twice: sharp in the portrait view, and through Glide blurred
            // with radius 75 and center-cropped into ivGuideClerkHead.
            Glide.with(this).load(uri)
                    .bitmapTransform(new BlurTransformation(this, 75), new CenterCrop(this))
                    .into(ivGuideClerkHead);
        }
        tvDedicatedGuidance.setText(AppApplication.getStoreInfo().getRealName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_quit;
    }
}
