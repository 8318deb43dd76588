/*
 * Shows one customer's detail screen for the customerId passed in the starting intent. initData
 * registers with EventBus, gives the three RecyclerViews their adapters, then sends three POST
 * requests: the profile with pin state and tags, the first page of footmarks, and page 1 of the
 * guidance list, which later pages extend through BaseRefreshActivity's refresh and load-more. One
 * onClick switch handles calling, pinning, adding a tag, opening the footmark list, going back and
 * editing. is_top is shared by the detail loader and the pin toggle, and CustomerUpdateEvent
 * rewrites the header fields without a new request.
 */
package com.galbevel.guide.ui.activity.customer;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galbevel.guide.R;
import com.galbevel.guide.adapter.CustomerFootmarkAdapter;
import com.galbevel.guide.adapter.CustomerGuidanceAdapter;
import com.galbevel.guide.adapter.CustomerTagAdapter;
import com.galbevel.guide.constants.Constants;
import com.galbevel.guide.model.event.CustomerUpdateEvent;
import com.galbevel.guide.net.ServerUrl;
import com.galbevel.guide.ui.activity.base.BaseRefreshActivity;
import com.galbevel.guide.ui.activity.mine.FootmarkListActivity;
import com.galbevel.guide.ui.widget.textview.IconFontTextView;
import com.galbevel.guide.utils.StringUtils;
import com.hb.dialog.myDialog.MyAlertInputDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class CustomerActivity extends BaseRefreshActivity {


    /**
     * Package-private so CustomerActivity$$ViewBinder can assign these views; they are null again
     * after unbind.
     */
    IconFontTextView tvBtnBack;
    IconFontTextView tvIconBtnEdit;
    LinearLayout llIconContainer;
    IconFontTextView tvIconBtnStar;
    LinearLayout llCustomerPhone;
    LinearLayout llCustomerStick;
    TextView tvCustomerStick;
    TextView tvCustomerName;
    IconFontTextView tvIconCustomerPhone;
    TextView tvCustomerPhone;
    TextView tvCustomerGender;
    TextView tvCustomerHeight;
    TextView tvCustomerWeight;

    RelativeLayout rlCustomerTophead;

    RecyclerView listView;
    RecyclerView listView2;
    RecyclerView listView3;
    IconFontTextView tvCustomerTagAdd;
    TextView tvCustomerFootmarkMore;

    LinearLayout llFootmarkContainer;

    /**
     * Created in initData before any request, since the response callbacks write straight into
     * them.
     */
    private CustomerTagAdapter tagAdapter;
    private CustomerFootmarkAdapter footmarkAdapter;
    private CustomerGuidanceAdapter guidanceAdapter;

    /**
     * Replaced in initData by the customerId extra; every request sends it as userid.
     */
    private String userId = "";
    /**
     * "1" means pinned and every other value counts as not pinned; set from the detail response
     * and flipped after a successful toggle.
     */
    private String is_top="0";

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_customer_phone:
            // The row and its phone icon place the same call.
            case R.id.tv_icon_customer_phone:

                Intent intent = new Intent(Intent.ACTION_CALL);
                // Dials whatever text the phone view shows, so it must already hold the number
                // loaded by getCustomerDetail or the event.
                intent.setData(Uri.parse("tel:" + tvCustomerPhone.getText()));

                // Without the permission this only asks for it and returns;
                // onRequestPermissionsResult repeats the click once it is granted.
                if (ActivityCompat.checkSelfPermission(CustomerActivity.this,Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(CustomerActivity.this,new String[]{Manifest.permission.CALL_PHONE},Constants.REQUEST_CODE_CALL_PHONE);
                    return;
                }
                startActivity(intent);

                break;

            case R.id.ll_customer_stick:
                //置顶
                Map<String,String> params=new HashMap<>();
                params.put("userid",userId);
                // Sends the opposite of the current state: with is_top "1" the type is "2", and
                // with "0" or any other value it is "1".
                params.put("type",is_top.equals("1")?"2":"1");
                getDataFromServer(Request.Method.POST,ServerUrl.APP_ISTOP_USER, params, JSONObject.class, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        // Only status 1 counts as success; any other status shows the server
                        // message and leaves is_top and the header unchanged.
                        if (response.optInt("status")!=1){
                            showToast(response.optString("msg"));
                        }else {
                            // Flips from the local is_top rather than from the response, and
                            // applies the same text, star colour and background that
                            // getCustomerDetail uses for the new state.
                            if (is_top.equals("1")){
                                is_top="0";
                                tvCustomerStick.setText("置顶");
                                tvIconBtnStar.setTextColor(getResources().getColor(R.color.white));
                                llIconContainer.setBackgroundResource(R.drawable.round30dp_transparent);

                                showToast("已取消置顶");
                            }else {
                                is_top="1";
                                tvCustomerStick.setText("已置顶");
                                tvIconBtnStar.setTextColor(getResources().getColor(R.color.golden));
                                llIconContainer.setBackgroundResource(R.drawable.round30dp_white);

                                showToast("已置顶");
                            }


                        }


                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                        // A failed request only shows a toast, so the pin state stays as it was.
                        showToast("网络异常");

                    }
                });

                break;

            case R.id.tv_customer_tag_add:

                MyAlertInputDialog contentInputDialog = new MyAlertInputDialog(CustomerActivity.this).builder()
                        .setTitle("用户标签").setEditText("请输入用户标签");
                // An empty entry shows a prompt and sends nothing; this code dismisses the dialog
                // only after a success status, so a rejected or failed save leaves the entry in
                // place for another try.
                contentInputDialog.setPositiveButton("确认", v -> {
                    if (StringUtils.isEmpty(contentInputDialog.getResult())){
                        showToast("请输入用户标签");
                    }else{
                        //保存标签
                        Map<String,String> tagParams=new HashMap<>();
                        tagParams.put("userid",userId);
                        tagParams.put("title",contentInputDialog.getResult());
                        getDataFromServer(Request.Method.POST, ServerUrl.APP_ADD_USER_TAG, tagParams, JSONObject.class, response -> {

                            if (response.optInt("status")!=1){
                                showToast(response.optString("msg"));
                            }else {
                                // Reloads the whole detail rather than adding the tag locally, so
                                // the tag list comes from the server and the header is applied
                                // again.
                                getCustomerDetail();
                                contentInputDialog.dismiss();
                                showToast("用户标签保存成功");
                            }

                        }, volleyError -> {

                            showToast("网络异常");
                        });

                    }

                }).setNegativeButton("取消", v -> {

                    contentInputDialog.dismiss();

                });
                contentInputDialog.show();

                break;

            case R.id.tv_customer_footmark_more:
                // Opens the full footmark list for this customer; this screen shows only the first
                // page.
                Intent footmarksIntent = new Intent(this, FootmarkListActivity.class);
                footmarksIntent.putExtra("type","1");
                footmarksIntent.putExtra("customerId",userId);
                startActivity(footmarksIntent);
                break;

            case R.id.tv_icon_btn_back:
                finish();
                break;
            case R.id.tv_icon_btn_edit:

                // 编辑顾客
                Intent editIntent = new Intent(mContext, CustomerEditActivity.class);
                // Opens the edit screen for this customer; the extras are read by
                // CustomerEditActivity.
                editIntent.putExtra("optionMode",2);
                editIntent.putExtra("type","1");
                editIntent.putExtra("customerId",userId);
                startActivity(editIntent);


                break;

            default:
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Replays the phone click once the call permission has been granted in the system dialog.
        if (requestCode==Constants.REQUEST_CODE_CALL_PHONE && grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
            // Goes through the phone case of onClick, which now passes the permission check, even
            // when the first tap was on the icon.
            llCustomerPhone.callOnClick();
        }
    }

    @Override
    public void bindListener() {
        // Each listener is this activity, so every tap lands in the onClick switch; the star and
        // its container get none, so pinning is reached only through llCustomerStick.
        tvBtnBack.setOnClickListener(this);
        tvIconBtnEdit.setOnClickListener(this);
        llCustomerPhone.setOnClickListener(this);
        tvIconCustomerPhone.setOnClickListener(this);
        llCustomerStick.setOnClickListener(this);

        tvCustomerTagAdd.setOnClickListener(this);
        tvCustomerFootmarkMore.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer;
    }


    /**
     * Loads the customer's profile, pin state and tags; the error listener is empty, so a failed
     * request leaves the header as it was.
     */
    private void getCustomerDetail(){
        Map<String,String> params=new HashMap<>();
        params.put("userid",userId);
        params.put("type","1");
        getDataFromServer(Request.Method.POST,ServerUrl.APP_GET_USER_DETAIL,params, JSONObject.class, response -> {

            if (response.optInt("status")!=1){
                showToast(response.optString("msg"));
            }else {
                JSONObject data=response.optJSONObject("data");
                // Replaces is_top with the server's value, so the next toggle starts from the
                // server's state.
                is_top=data.optString("is_top");
                if (is_top.equals("1")){
                    tvCustomerStick.setText("已置顶");
                    tvIconBtnStar.setTextColor(getResources().getColor(R.color.golden));
                    llIconContainer.setBackgroundResource(R.drawable.round30dp_white);
                }else {
                    tvCustomerStick.setText("置顶");
                    tvIconBtnStar.setTextColor(getResources().getColor(R.color.white));
                    llIconContainer.setBackgroundResource(R.drawable.round30dp_transparent);
                }

                String sex=data.optString("sex");

                // A sex equal to CUSTOMER_MALE adds 先生 to the name; any other value, empty
                // included, adds 女士.
                tvCustomerName.setText(data.optString("name")+(Constants.CUSTOMER_MALE.equals(sex)?"先生":"女士"));
                tvCustomerPhone.setText(data.optString("phone"));

                // Picks the header colour and the phone colours by the same sex test; onEvent
                // repeats this block, so a change here belongs there too.
                if (Constants.CUSTOMER_MALE.equals(sex)){
                    tvCustomerGender.setText("男");
                    rlCustomerTophead.setBackgroundColor(getResources().getColor(R.color.main_color));
                    tvCustomerPhone.setTextColor(getResources().getColor(R.color.main_color));
                    tvIconCustomerPhone.setTextColor(getResources().getColor(R.color.main_color));
                } else {
                    tvCustomerGender.setText("女");
                    rlCustomerTophead.setBackgroundColor(getResources().getColor(R.color.main_color_female));
                    tvCustomerPhone.setTextColor(getResources().getColor(R.color.main_color_female));
                    tvIconCustomerPhone.setTextColor(getResources().getColor(R.color.main_color_female));
                }

                // An empty height leaves the view's earlier text; "170" becomes "170 CM".
                if (StringUtils.isEntireNotEmpty(data.optString("height"))){
                    tvCustomerHeight.setText(data.optString("height")+" CM");
                }

                if (StringUtils.isEntireNotEmpty(data.optString("weight"))){
                    tvCustomerWeight.setText(data.optString("weight")+" KG");
                }


                JSONArray array=data.optJSONArray("tag");
                List<JSONObject> list=new ArrayList<>();
                for (int i = 0; i < array.length(); i++)
                    list.add(array.optJSONObject(i));

                // The tag list replaces the adapter's contents rather than adding to them.
                tagAdapter.setList(list);

            }


        }, volleyError -> {


        });
    }

    /**
     * Fetches only page 1 of the footmarks with CUSTOM_PAGE_SIZE as the offset; failures are
     * silent.
     */
    private void getCustomerFootmarkList() {
        Map<String,String> params=new HashMap<>();
        params.put("page","1");
        params.put("offset",Constants.CUSTOM_PAGE_SIZE);
        params.put("type","1");
        params.put("userid",userId);

        getDataFromServer(Request.Method.POST,ServerUrl.APP_USER_GOODS_TRACE,params,JSONObject.class, response -> {

            if (response.optInt("status")!=1){
                showToast(response.optString("msg"));
            }else {
                JSONArray array=response.optJSONArray("data");
                List<JSONObject> list=new ArrayList<>();
                for (int i = 0; i < array.length(); i++)
                    list.add(array.optJSONObject(i));

                // The container is shown once a page has at least one item and is never hidden
                // again here.
                if (list.size()>0)
                    llFootmarkContainer.setVisibility(View.VISIBLE);

                footmarkAdapter.setList(list);
            }


        }, volleyError -> {


        });

    }


    /**
     * Called with 1 from initData and by BaseRefreshActivity's listener on refresh or load-more,
     * with page already set there.
     */
    @Override
    public void getList(int page) {

        Map<String,String> params=new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("offset", Constants.CUSTOM_PAGE_SIZE);
        params.put("userid",userId);


        getDataFromServer(Request.Method.POST,ServerUrl.APP_USER_SHOPPING_GUIDE,params, JSONObject.class, response -> {

            if (response.optInt("status")!=1){
                showToast(response.optString("msg"));
                // Stops the spinner and, for a load-more, steps page back so the next pull-up asks
                // for the same page.
                finishFailedPage(page);
            }else {

                JSONArray array=response.optJSONArray("data");

                List<JSONObject> list=new ArrayList<>();
                for (int i = 0; i < array.length(); i++)
                    list.add(array.optJSONObject(i));


                // Page 1 replaces the guidance list and ends the pull-to-refresh; any later page
                // is appended and ends the load-more.
                if (page == 1) {
                    guidanceAdapter.setList(list);
                    finishRefresh();
                } else {
                    guidanceAdapter.addList(list);
                    finishRefreshLoadMore();
                }

                // A page shorter than CUSTOM_PAGE_SIZE is treated as the last one: with a size of
                // 10, 7 items show the footer; exactly 10 hide it, and a following empty page
                // shows it.
                if (list.size() < Integer.valueOf(Constants.CUSTOM_PAGE_SIZE)) {
                    noMoreLl.setVisibility(View.VISIBLE);
                } else {
                    noMoreLl.setVisibility(View.GONE);
                }

            }


        }, volleyError -> {

            showToast("网络异常");
            // Rolls a failed load-more back the same way as a status error.
            finishFailedPage(page);
        });

    }


    /**
     * Runs on the main thread and rewrites only the name, phone, sex colours, height and weight
     * from the event; the pin state and tags are left as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomerUpdateEvent customerEntity){

        String sex=customerEntity.getSex();

        tvCustomerName.setText(customerEntity.getName()+(Constants.CUSTOMER_MALE.equals(sex)?"先生":"女士"));
        tvCustomerPhone.setText(customerEntity.getPhone());

        if (Constants.CUSTOMER_MALE.equals(sex)){
            tvCustomerGender.setText("男");
            rlCustomerTophead.setBackgroundColor(getResources().getColor(R.color.main_color));
            tvCustomerPhone.setTextColor(getResources().getColor(R.color.main_color));
            tvIconCustomerPhone.setTextColor(getResources().getColor(R.color.main_color));
        } else {
            tvCustomerGender.setText("女");
            rlCustomerTophead.setBackgroundColor(getResources().getColor(R.color.main_color_female));
            tvCustomerPhone.setTextColor(getResources().getColor(R.color.main_color_female));
            tvIconCustomerPhone.setTextColor(getResources().getColor(R.color.main_color_female));
        }

        if (StringUtils.isEntireNotEmpty(customerEntity.getHeight())){
            tvCustomerHeight.setText(customerEntity.getHeight()+" CM");
        }

        if (StringUtils.isEntireNotEmpty(customerEntity.getWeight())){
            tvCustomerWeight.setText(customerEntity.getWeight()+" KG");
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the registration made in initData, so events stop reaching this screen after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {

        // Registered before the views are set up, so a CustomerUpdateEvent posted from here on
        // reaches onEvent.
        EventBus.getDefault().register(this);

        // Set before the requests below, since each of them sends userId.
        userId=getIntent().getStringExtra("customerId");

        listView.setNestedScrollingEnabled(false);
        // All three lists have nested scrolling turned off and a fixed size, so adapter changes do
        // not resize them.
        listView.setHasFixedSize(true);
        tagAdapter = new CustomerTagAdapter(mContext);
        // Tags and footmarks scroll horizontally; the guidance list uses a vertical layout.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        listView.setLayoutManager(layoutManager1);
        listView.setAdapter(tagAdapter);

        listView2.setNestedScrollingEnabled(false);
        listView2.setHasFixedSize(true);
        footmarkAdapter = new CustomerFootmarkAdapter(mContext);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        listView2.setLayoutManager(layoutManager2);
        listView2.setAdapter(footmarkAdapter);

        listView3.setNestedScrollingEnabled(false);
        listView3.setHasFixedSize(true);
        guidanceAdapter = new CustomerGuidanceAdapter(mContext);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        listView3.setLayoutManager(layoutManager3);
        listView3.setAdapter(guidanceAdapter);

        // The adapters are created above before these requests because the callbacks fill
        // tagAdapter, footmarkAdapter and guidanceAdapter.
        getCustomerDetail();

        getCustomerFootmarkList();

        // Requests page 1 directly; the page field in BaseRefreshActivity already starts at 1, so
        // a later load-more asks for page 2.
        getList(1);
    }
}
