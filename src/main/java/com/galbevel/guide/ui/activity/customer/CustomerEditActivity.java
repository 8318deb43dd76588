/*
 * A screen for adding a new customer or editing an existing one, controlled by two intent extras.
 * optionMode chooses add (1) or update (any other value). type chooses whether the record is
 * addressed by a customer id or, for "2", by a guide id. initData reads the extras and then either
 * preselects male or loads the record through getCustomerDetail, which fills the form. On save,
 * onClick validates the form and calls addCustomer or updateCustomer; each posts the fields and
 * closes the screen on status 1. Gender is held only in the selected state of the two gender
 * views.
 */
package com.galbevel.guide.ui.activity.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.galbevel.guide.AppApplication;
import com.galbevel.guide.R;
import com.galbevel.guide.constants.Constants;
import com.galbevel.guide.model.event.CustomerUpdateEvent;
import com.galbevel.guide.net.ServerUrl;
import com.galbevel.guide.ui.activity.base.BaseActivity;
import com.galbevel.guide.utils.StringUtils;
import com.galbevel.guide.utils.Utility;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CustomerEditActivity extends BaseActivity {

    TextView tbBtnSave;
    TextView tvCustomerGenderMale;
    TextView tvCustomerGenderFemale;
    EditText etCustomerName;
    EditText etCustomerHeight;
    EditText etCustomerWeight;
    EditText etCustomerPhone;
    EditText etCustomerRemark;
    /**
     * 1 sends a save to addCustomer, and any other value sends it to updateCustomer. It stays 1
     * when the intent has no optionMode extra.
     */
    private int optionMode = 1;
    /**
     * Overwritten in initData by the intent extra. Every check compares with "2", so an absent
     * (null) extra acts like any type other than "2".
     */
    private String type = "1";
    /**
     * The key for updateCustomer. For type "2" it stays empty until getCustomerDetail copies the
     * record's id from the response.
     */
    private String userId = "";
    /**
     * Read from the intent only for type "2". It is sent only in that case.
     */
    private String guideId = "";

    /**
     * This method does no validation; onClick runs the checks before calling it. Height and weight
     * are sent as typed, so a blank field is sent as an empty string.
     */
    private void addCustomer() {
        String userNickName = etCustomerName.getText().toString();
        String height = etCustomerHeight.getText().toString();
        String weight = etCustomerWeight.getText().toString();
        String tel = etCustomerPhone.getText().toString();
        String remark = etCustomerRemark.getText().toString();
        // Any state other than the male view being selected, including neither view selected, is
        // sent as female.
        String sex = tvCustomerGenderMale.isSelected() ? Constants.CUSTOMER_MALE : Constants.CUSTOMER_FEMALE;
        Map<String, String> map = new HashMap<>();
        map.put("shopno", AppApplication.getShopNo());
        map.put("name", userNickName);
        map.put("phone", tel);
        map.put("sex", sex);
        map.put("height", height);
        map.put("weight", weight);
        if ("2".equals(type)) {
            map.put("guide_id", guideId);
        }
        map.put("type", type);
        map.put("remark", remark);
        getDataFromServer(Request.Method.POST,
                ServerUrl.APP_ADD_NEW_USER,
                map, JSONObject.class,
                (JSONObject result) -> {
                    // Status 1 closes the screen. Any other status shows the server's msg and
                    // leaves the form open for another try.
                    if (result.optInt("status") == 1) {
                        finish();
                    } else {
                        showToast(result.optString("msg"));
                    }
                },
                volleyError -> {
                    showToast("网络异常");
                });
    }

    /**
     * Keyed by userId instead of the shop number, and it sends neither type nor guide_id.
     */
    private void updateCustomer() {
        String userNickName = etCustomerName.getText().toString();
        String height = etCustomerHeight.getText().toString();
        String weight = etCustomerWeight.getText().toString();
        String tel = etCustomerPhone.getText().toString();
        String remark = etCustomerRemark.getText().toString();
        String sex = tvCustomerGenderMale.isSelected() ? Constants.CUSTOMER_MALE : Constants.CUSTOMER_FEMALE;
        Map<String, String> map = new HashMap<>();
        map.put("userid", userId);
        map.put("name", userNickName);
        map.put("phone", tel);
        map.put("sex", sex);
        map.put("height", height);
        map.put("weight", weight);
        map.put("remark", remark);
        getDataFromServer(Request.Method.POST,
                ServerUrl.APP_EDIT_USER_INFO,
                map, JSONObject.class,
                (JSONObject result) -> {
                    if (result.optInt("status") == 1) {
                        // After closing, it posts the saved values on the default EventBus so
                        // listeners can update without a reload. The remark is not part of the
                        // event.
                        finish();
                        CustomerUpdateEvent customerUpdateEvent = new CustomerUpdateEvent();
                        customerUpdateEvent.setName(userNickName);
                        customerUpdateEvent.setHeight(height);
                        customerUpdateEvent.setWeight(weight);
                        customerUpdateEvent.setPhone(tel);
                        customerUpdateEvent.setSex(sex);
                        EventBus.getDefault().post(customerUpdateEvent);
                    } else {
                        showToast(result.optString("msg"));
                    }
                },
                volleyError -> {
                    showToast("网络异常");
                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_mine_btn_close:
                finish();
                break;
            // The checks run in this order: name, height, weight, phone present, phone format. The
            // first failure shows its message, focuses that field and stops the save.
            case R.id.tv_guide_btn_save:
                // 进行保存
                String customerName = etCustomerName.getText().toString();
                if (StringUtils.isEmpty(customerName)) {
                    showToast("请输入客户姓氏");
                    etCustomerName.requestFocus();
                    return;
                }
                String customerHeight = etCustomerHeight.getText().toString();
                // Height is optional; only a filled-in value is range-checked. For example, 175
                // passes the 120–200 check and 250 is rejected.
                if (StringUtils.notEmpty(customerHeight) && !Utility.inboundsRange(customerHeight, 120, 200)) {
                    showToast("身高需要在120-200CM之间");
                    etCustomerHeight.requestFocus();
                    return;
                }
                String customerWeight = etCustomerWeight.getText().toString();
                // Weight is optional in the same way and is checked against 30–120. For example,
                // 65 passes and 150 is rejected.
                if (StringUtils.notEmpty(customerWeight) && !Utility.inboundsRange(customerWeight, 30, 120)) {
                    showToast("体重需要在30-120KG之间");
                    etCustomerWeight.requestFocus();
                    return;
                }
                String customerTelephone = etCustomerPhone.getText().toString();
                if (StringUtils.isEmpty(customerTelephone)) {
                    showToast("请输入客户手机号");
                    etCustomerPhone.requestFocus();
                    return;
                }
                if (!Utility.isMobileNum(customerTelephone)) {
                    showToast("请输入正确的手机号");
                    etCustomerPhone.requestFocus();
                    return;
                }
                // Only optionMode 1 adds. Any other value updates the record identified by userId.
                if (optionMode == 1) {
                    addCustomer();
                } else {
                    updateCustomer();
                }
                break;
            // The two gender views work as a pair. The tapped one becomes selected with white
            // text, and the other becomes unselected with dark text.
            case R.id.tv_customer_gender_male:
                tvCustomerGenderMale.setTextColor(getResources().getColor(R.color.white));
                tvCustomerGenderMale.setSelected(true);

                tvCustomerGenderFemale.setTextColor(getResources().getColor(R.color.black_dark));
                tvCustomerGenderFemale.setSelected(false);
                break;
            case R.id.tv_customer_gender_female:
                tvCustomerGenderMale.setTextColor(getResources().getColor(R.color.black_dark));
                tvCustomerGenderMale.setSelected(false);

                tvCustomerGenderFemale.setTextColor(getResources().getColor(R.color.white));
                tvCustomerGenderFemale.setSelected(true);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_edit;
    }

    @Override
    public void bindListener() {
        // The save button and the two gender views are the only views this method gives the click
        // handler.
        tbBtnSave.setOnClickListener(this);
        tvCustomerGenderMale.setOnClickListener(this);
        tvCustomerGenderFemale.setOnClickListener(this);
    }

    /**
     * Looks the record up by guide id for type "2" and by userId otherwise, then copies the
     * response into the form.
     */
    private void getCustomerDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        if ("2".equals(type)) {
            map.put("guide_id", guideId);
        } else {
            map.put("userid", userId);
        }
        getDataFromServer(Request.Method.POST,
                ServerUrl.APP_GET_USER_DETAIL,
                map, JSONObject.class,
                (JSONObject result) -> {
                    if (result.optInt("status") == 1) {
                        JSONObject jsonObject = result.optJSONObject("data");
                        // A type "2" record's customer id comes only with its detail, and
                        // updateCustomer is keyed by it.
                        if ("2".equals(type)) {
                            userId = jsonObject.optString("id");
                        }
                        String customersex = jsonObject.optString("sex");
                        // Name, phone, height and weight are set only when the server value passes
                        // isEntireNotEmpty, so a blank value leaves the field unchanged.
                        if (StringUtils.isEntireNotEmpty(jsonObject.optString("name"))) {
                            etCustomerName.setText(jsonObject.optString("name"));
                        }
                        if (StringUtils.isEntireNotEmpty(jsonObject.optString("phone"))) {
                            etCustomerPhone.setText(jsonObject.optString("phone"));
                        }
                        if (StringUtils.isEntireNotEmpty(jsonObject.optString("height"))) {
                            etCustomerHeight.setText(Utility.purifyInteger(jsonObject.optString("height")));
                        }
                        if (StringUtils.isEntireNotEmpty(jsonObject.optString("weight"))) {
                            etCustomerWeight.setText(Utility.purifyInteger(jsonObject.optString("weight")));
                        }
                        // 设置选中的性别
                        if (Constants.CUSTOMER_MALE.equals(customersex)) {
                            tvCustomerGenderMale.setTextColor(getResources().getColor(R.color.white));
                            tvCustomerGenderMale.setSelected(true);

                            tvCustomerGenderFemale.setTextColor(getResources().getColor(R.color.black_dark));
                            tvCustomerGenderFemale.setSelected(false);
                        } else {
                            tvCustomerGenderMale.setTextColor(getResources().getColor(R.color.black_dark));
                            tvCustomerGenderMale.setSelected(false);

                            tvCustomerGenderFemale.setTextColor(getResources().getColor(R.color.white));
                            tvCustomerGenderFemale.setSelected(true);
                        }
                        // Unlike the fields above, the remark is always overwritten, even with an
                        // empty string.
                        etCustomerRemark.setText(jsonObject.optString("remark"));
                    } else {
                        showToast(result.optString("msg"));
                    }
                }, volleyError -> {
                    showToast("网络异常");
                });
    }

    @Override
    public void initData() {
        // The extras must be read before getCustomerDetail runs, because that method builds its
        // request from type, guideId and userId.
        type = getIntent().getStringExtra("type");
        optionMode = getIntent().getIntExtra("optionMode", 1);
        if ("2".equals(type)) {
            guideId = getIntent().getStringExtra("guideId");
        } else {
            userId = getIntent().getStringExtra("customerId");
        }
        // Only a request that is neither optionMode 2 nor type "2" skips loading and preselects
        // male. For example, optionMode 1 with type "2" still loads the guide's record, yet the
        // save then goes through addCustomer.
        if (optionMode != 2 && !"2".equals(type)) {
            tvCustomerGenderMale.setTextColor(getResources().getColor(R.color.white));
            tvCustomerGenderMale.setSelected(true);
        } else {
            getCustomerDetail();
        }
    }

}
