/*
 * Collects optional shopper details (name, gender, height, weight, phone) under a header showing
 * the current store's avatar and names, posts them with the shop number to the server and, on
 * success, stores the returned record application-wide and opens the goods list. initData fills
 * the header and preselects male, bindListener routes taps from five views to onClick, and onClick
 * either finishes, toggles gender, or validates and then calls saveGuidance. The gender choice
 * lives only in the two gender views' selected flags, which saveGuidance reads. onDestroy leaves
 * guide mode unless the application-wide go-home flag was set.
 */
package com.galbevel.guide.ui.activity.guide;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galbevel.guide.AppApplication;
import com.galbevel.guide.R;
import com.galbevel.guide.constants.Constants;
import com.galbevel.guide.model.Guidance;
import com.galbevel.guide.net.ServerUrl;
import com.galbevel.guide.ui.activity.base.BaseActivity;
import com.galbevel.guide.ui.activity.goods.GoodsListActivity;
import com.galbevel.guide.ui.widget.textview.IconFontTextView;
import com.galbevel.guide.utils.StringUtils;
import com.galbevel.guide.utils.Utility;

import java.util.HashMap;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.json.JSONObject;

public class GuideActivity extends BaseActivity {
    /**
     * Package-private so the view binder in this package can assign them; all are null until
     * binding runs.
     */
    ImageView ivGuideClerkHead;
    IconFontTextView tvIconBtnBack;
    SimpleDraweeView sdvUserPortrait;
    TextView tvDedicatedGuidance;
    TextView tvGuideStoreName;
    EditText etGuideName;
    TextView tvGuideGenderMale;
    TextView tvGuideGenderFemale;
    EditText etGuideHeight;
    EditText etGuideWeight;
    EditText etGuidePhone;
    NestedScrollView nsvGoodsDetail;
    TextView tvGoodsLikeBtn;
    LinearLayout llGuideSkipBtn;
    RelativeLayout llGuideNextBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // The go-home flag is consumed here: when set it is reset and guide mode stays on, so only
        // the first destroy after it was set is spared; otherwise, for example after the back icon
        // calls finish without the flag set, guide mode is logged out.
        if (AppApplication.isGoHome()) {
            AppApplication.setGoHome(false);
        } else {
            AppApplication.logoutGuideMode();
        }
    }

    /**
     * 提交顾客信息，成功后进入商品列表
     */
    private void saveGuidance() {
        // All values are read before the request and captured by the listener below, so the stored
        // Guidance reflects what was submitted even if the fields change while the request is in
        // flight.
        String userName = etGuideName.getText().toString();
        String userPhone = etGuidePhone.getText().toString();
        // Anything other than the male view being selected yields female; since initData
        // preselects male, an untouched form submits male.
        String userSex = tvGuideGenderMale.isSelected() ? Constants.CUSTOMER_MALE : Constants.CUSTOMER_FEMALE;
        String userHeight = etGuideHeight.getText().toString();
        String userWeight = etGuideWeight.getText().toString();
        String shopNo = AppApplication.getShopNo();
        // Empty fields are sent as empty strings, and on the skip path none of these values has
        // been validated.
        HashMap<String, String> params = new HashMap<>();
        params.put("name", userName);
        params.put("phone", userPhone);
        params.put("sex", userSex);
        params.put("height", userHeight);
        params.put("weight", userWeight);
        params.put("shopno", shopNo);
        String url = ServerUrl.APP_USER_CHECK;
        Response.Listener<JSONObject> listener = response -> {
            // A status of 1 is success; any other status shows the server's msg text and leaves
            // the user on this screen.
            if (response.optInt("status") == 1) {
                JSONObject optData = response.optJSONObject("data");
                // A success without a data object does nothing at all: no record is stored, no
                // toast is shown and there is no navigation.
                if (optData != null) {
                    Guidance guidanceInfo = new Guidance();
                    guidanceInfo.setId(optData.optString("id"));
                    guidanceInfo.setUserId(optData.optString("userid"));
                    // Name precedence is the typed name, then the server's name, then the fixed
                    // guest label; for example a blank field with an empty server name stores 游客.
                    if (StringUtils.isEmpty(userName)) {
                        String serverName = optData.optString("name");
                        if (StringUtils.isEmpty(serverName)) {
                            guidanceInfo.setName("游客");
                        } else {
                            guidanceInfo.setName(serverName);
                        }
                    } else {
                        guidanceInfo.setName(userName);
                    }
                    guidanceInfo.setSex(userSex);
                    guidanceInfo.setHeight(userHeight);
                    guidanceInfo.setWeight(userWeight);
                    guidanceInfo.setPhone(userPhone);
                    // Stored before the goods list starts so that screen can read it from
                    // AppApplication.
                    AppApplication.setGuideInfo(guidanceInfo);
                    Intent intent = new Intent(mContext, GoodsListActivity.class);
                    startActivity(intent);
                }
            } else {
                showToast(response.optString("msg"));
            }
        };
        // Every transport or server error gives the same toast; the error detail is not shown.
        Response.ErrorListener errorListener = error -> {
            showToast("网络异常");
        };
        getDataFromServer(Request.Method.POST, url, params,
            JSONObject.class, listener, errorListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_icon_btn_back:
                finish();
                break;
            case R.id.ll_guide_next_btn:
                // Each check applies only when its field is non-empty, so all three fields are
                // optional; a failing check shows one toast, focuses that field and returns, so
                // later fields are not checked and nothing is posted.
                String guideHeight = etGuideHeight.getText().toString();
                if (StringUtils.notEmpty(guideHeight)
                    && !Utility.inboundsRange(guideHeight, 120, 200)) {
                    showToast("身高要求在120-200CM之间");
                    etGuideHeight.requestFocus();
                    return;
                }
                String guideWeight = etGuideWeight.getText().toString();
                if (StringUtils.notEmpty(guideWeight)
                    && !Utility.inboundsRange(guideWeight, 30, 120)) {
                    showToast("体重要求在30-120KG之间");
                    etGuideWeight.requestFocus();
                    return;
                }
                String phoneNum = etGuidePhone.getText().toString();
                if (StringUtils.notEmpty(phoneNum) && !Utility.isMobileNum(phoneNum)) {
                    showToast("请输入正确的手机号");
                    etGuidePhone.requestFocus();
                    return;
                }
                saveGuidance();
                break;
            // Skip posts the same fields as next but without any of the range or phone checks.
            case R.id.ll_guide_skip_btn:
                saveGuidance();
                break;
            case R.id.tv_guide_gender_male:
                // Keeps exactly one gender view selected, with white text on the selected one and
                // black_dark on the other; saveGuidance reads only the male view's flag.
                tvGuideGenderMale.setTextColor(getResources().getColor(R.color.white));
                tvGuideGenderMale.setSelected(true);
                tvGuideGenderFemale.setTextColor(getResources().getColor(R.color.black_dark));
                tvGuideGenderFemale.setSelected(false);
                break;
            case R.id.tv_guide_gender_female:
                tvGuideGenderMale.setTextColor(getResources().getColor(R.color.black_dark));
                tvGuideGenderMale.setSelected(false);
                tvGuideGenderFemale.setTextColor(getResources().getColor(R.color.white));
                tvGuideGenderFemale.setSelected(true);
                break;
        }
    }

    @Override
    public void bindListener() {
        // The activity handles all five taps in onClick; the text inputs, the scroll view and the
        // like button get no listener here.
        tvIconBtnBack.setOnClickListener(this);
        llGuideSkipBtn.setOnClickListener(this);
        llGuideNextBtn.setOnClickListener(this);
        tvGuideGenderMale.setOnClickListener(this);
        tvGuideGenderFemale.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The avatar is applied only when non-empty, otherwise both image views keep what the
        // layout gives them; the same URI is shown plainly in the portrait and, blurred with value
        // 75 and centre-cropped, as the header background.
        if (StringUtils.notEmpty(AppApplication.getStoreInfo().getAvatar())) {
            Uri uri = Uri.parse(AppApplication.getStoreInfo().getAvatar());
            sdvUserPortrait.setImageURI(uri);
            Glide.with(this).load(uri)
                .bitmapTransform(new BlurTransformation(this, 75), new CenterCrop(this))
                .into(ivGuideClerkHead);
        }
        tvDedicatedGuidance.setText(AppApplication.getStoreInfo().getRealName());
        // Sets the initial gender to male, matching what the male case in onClick does.
        tvGuideGenderMale.setTextColor(getResources().getColor(R.color.white));
        tvGuideGenderMale.setSelected(true);
        tvGuideStoreName.setText(AppApplication.getStoreInfo().getStoreName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }
}
