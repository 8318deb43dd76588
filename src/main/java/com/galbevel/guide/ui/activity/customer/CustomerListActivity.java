/*
 * A paged, searchable list of the shop's customers, with a time-range filter, swipe-to-delete rows
 * and a button that opens the add screen. getList posts the page, page size, shop number, an
 * optional filter and an optional keyword. On page 1 it replaces the rows; on later pages it
 * appends them. It also updates the total-count label and shows or hides the no-more footer.
 * onResume, the search listener and onSelectType each set page to 1 and reload. page, noMoreLl and
 * the finish helpers come from BaseRefreshActivity. deleteCustomer removes a row only after the
 * server confirms, then lowers the shown count.
 */
package com.galbevel.guide.ui.activity.customer;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.galbevel.guide.AppApplication;
import com.galbevel.guide.R;
import com.galbevel.guide.adapter.CustomerAdapter;
import com.galbevel.guide.constants.Constants;
import com.galbevel.guide.listener.SearchListener;
import com.galbevel.guide.model.Customer;
import com.galbevel.guide.net.ServerUrl;
import com.galbevel.guide.ui.activity.base.BaseRefreshActivity;
import com.galbevel.guide.ui.dialog.SelectCustomerDialog;
import com.galbevel.guide.ui.widget.headview.SearchableHeadView;
import com.galbevel.guide.ui.widget.layout.MySwipeRecyclerView;
import com.galbevel.guide.utils.DateUtils;
import com.galbevel.guide.utils.DensityUtil;
import com.galbevel.guide.utils.StringUtils;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomerListActivity extends BaseRefreshActivity implements SearchListener {
    protected SearchableHeadView headView;
    TextView tvCustomListNum;
    MySwipeRecyclerView listView;
    LinearLayout searchTypeLl;
    TextView searchTypeTv;
    private CustomerAdapter adapter;
    /**
     * 0 means no filter, and then no t_type is sent. It is set from the intent in initData and by
     * onSelectType.
     */
    protected int selectType;
    /**
     * A null or empty key sends no keywords, so clearing the search box and searching again lists
     * everyone.
     */
    private String searchKey;
    // 顾客总人数
    private int totalCount = 0;

    @Override
    public void getList(final int page) {

        Map<String, String> map = new HashMap<>();
        map.put("page", page+"");
        map.put("offset", Constants.CUSTOM_PAGE_SIZE);
        map.put("shopno", AppApplication.getShopNo());
        map.put("type", "1");
        // Only a positive filter adds t_type, so mode 0 asks for all customers.
        if (selectType > 0) {
            map.put("t_type", String.valueOf(selectType));
        }
        if (!StringUtils.isEmpty(searchKey)) {
            map.put("keywords", searchKey);
        }
        getDataFromServer(Request.Method.POST,
                ServerUrl.APP_USER_LISTS,
                map, JSONObject.class,
                (JSONObject result) -> {
                    if (result.optInt("status") == 1) {
                        // 开始处理数据
                        JSONObject data = result.optJSONObject("data");
                        // With no data object, the count shows 0, the rows are cleared, the no-more
                        // footer appears and the refresh state ends.
                        if (data == null) {
                            tvCustomListNum.setText("0");
                            noMoreLl.setVisibility(View.VISIBLE);
                            adapter.setList(new ArrayList<>());
                            finishLoading(page);
                            return;
                        }
                        // The label shows this server total even when only the first page of rows
                        // is loaded.
                        totalCount = data.optInt("count");
                        JSONArray array = data.optJSONArray("lists");
                        List<Customer> lists = new ArrayList<>();
                        if (array != null && array.length() > 0) {
                            for (int j = 0; j < array.length(); j++) {
                                JSONObject object = array.optJSONObject(j);
                                Customer customer = new Customer();
                                customer.setId(object.optString("id"));
                                customer.setShopno(object.optString("shopno"));
                                customer.setName(object.optString("name"));
                                customer.setPhone(object.optString("phone"));
                                customer.setSex(object.optString("sex"));
                                customer.setHeight(object.optString("height"));
                                customer.setWeight(object.optString("weight"));
                                customer.setIs_top(object.optString("is_top"));
                                customer.setTop_time(object.optString("top_time"));
                                // createtime is read as seconds and multiplied by 1000 because
                                // Date expects milliseconds; for example, 1 second becomes 1000
                                // ms. It is then formatted as a date only.
                                customer.setCreatetime(DateUtils.format(new Date(object.optLong("createtime")*1000L), "yyyy-MM-dd"));
                                customer.setIsdel(object.optString("isdel"));
                                customer.setNum(object.optString("num"));
                                customer.setRecently_time(object.optString("recently_time"));
                                JSONArray tagArray = object.optJSONArray("tag");
                                // The tag array is sized to the number of tags (none without a tag
                                // array), and each slot takes that tag's title in order.
                                String[] tags = new String[tagArray == null ? 0 : tagArray.length()];
                                for (int i = 0; i < tags.length; i++) {
                                    tags[i] = tagArray.optJSONObject(i).optString("title");
                                }
                                customer.setTag(tags);
                                lists.add(customer);
                            }
                        }
                        // 处理page 数字
                        if (page == 1) {
                            adapter.setList(lists);
                            finishRefresh();
                        } else {
                            adapter.addList(lists);
                            finishRefreshLoadMore();
                        }
                        // A page shorter than the page size means nothing is left to load. For
                        // example, with a size of 20, a 7-row page shows the footer and a 20-row
                        // page hides it.
                        if (lists.size() < Integer.valueOf(Constants.CUSTOM_PAGE_SIZE)) {
                            noMoreLl.setVisibility(View.VISIBLE);
                        } else {
                            noMoreLl.setVisibility(View.GONE);
                        }
                        tvCustomListNum.setText(String.valueOf(totalCount));
                    } else {
                        showToast(result.optString("msg"));
                        // The failed page number goes to the base class so it can end the refresh
                        // or load-more state that belongs to that page.
                        finishFailedPage(page);
                    }
                },
                volleyError -> {
                    showToast("网络异常");
                    finishFailedPage(page);
                });
    }

    @Override
    public void onSearch(String key) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_icon_btn_right:
                Intent intent = new Intent(mContext, CustomerEditActivity.class);
                // Type "1" is a plain add: the edit screen preselects male and sends type 1.
                intent.putExtra("optionMode", 1);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.search_type_ll:
                // 弹出筛选对话框
                SelectCustomerDialog.newInstance(selectType, this).show(getSupportFragmentManager());
                break;
        }
    }

    @Override
    public void bindListener() {
        headView.getBtnRight().setOnClickListener(this);
        searchTypeLl.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        // Reloads from the first page whenever the screen returns, so changes made on the edit
        // screen show up.
        super.onResume();
        // Resetting to page 1 makes the reply replace the list instead of appending to it.
        page = 1;
        getList(page);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_list;
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    protected RecyclerView.ItemDecoration createItemDecoration() {
        // The 8 dp spacing is converted to pixels for the device's density before the decoration
        // is built.
        return new DefaultItemDecoration(ContextCompat.getColor(this, R.color.default_bg), 4, DensityUtil.dip2px(mContext, 8));
    }

    /**
     * position is the row index at swipe time. The local list is changed only after the server
     * reports status 1.
     */
    private void deleteCustomer(String customerId, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("userid", customerId);
        getDataFromServer(Request.Method.POST,
                ServerUrl.APP_DELETE_USER,
                map, JSONObject.class,
                (JSONObject result) -> {
                    if (result.optInt("status") == 1) {
                        // adapter 去掉点数据
                        adapter.getList().remove(position);
                        listView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        showToast("删除成功");
                        // The guard stops the count from going below zero when it is already 0.
                        if (totalCount > 0) {
                            totalCount--;
                            tvCustomListNum.setText(String.valueOf(totalCount));
                        }
                    } else {
                        showToast(result.optString("msg"));
                    }
                },
                volleyError -> {
                    showToast("网络异常");
                });
    }

    @Override
    public void initData() {
        selectType = getIntent().getIntExtra("selectType", 0);
        // Only filter 4 relabels the filter text here. Any other starting filter keeps the label
        // from the layout.
        if (selectType == 4) {
            searchTypeTv.setText("今日");
        }
        listView.setNestedScrollingEnabled(false);
        listView.setHasFixedSize(true);
        adapter = new CustomerAdapter(mContext);
        listView.setLayoutManager(createLayoutManager());
        listView.addItemDecoration(createItemDecoration());
        listView.setOnItemMenuClickListener((swipeMenuBridge, position) -> {
            int direction = swipeMenuBridge.getPosition();
            // A positive menu position, as checked here, triggers deletion of the swiped row. The
            // row's id is read from the adapter at that position.
            if (direction > 0) {
                deleteCustomer(adapter.getList().get(position).getId(), position);
            }
        });
        listView.setSwipeMenuCreator((swipeLeftMenu, swipeRightMenu, viewType) -> {
            int width = getResources().getDimensionPixelSize(R.dimen.dp60);
            SwipeMenuItem spacer = new SwipeMenuItem(CustomerListActivity.this).setBackground(R.drawable.selector_white)
                    .setText("")
                    .setWidth(getResources().getDimensionPixelSize(R.dimen.dp5))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            SwipeMenuItem delete = new SwipeMenuItem(CustomerListActivity.this).setBackground(R.drawable.selector_red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Each row's right menu gets a narrow blank spacer first, then the red delete button.
            swipeRightMenu.addMenuItem(spacer);
            swipeRightMenu.addMenuItem(delete); // 添加一个按钮到右侧菜单。

        });
        listView.setAdapter(adapter);
        headView.setSearchListener(() -> {
            // 开始搜索
            searchKey = headView.getEtEditTextSearch().getText().toString();
            page = 1;
            getList(page);
        });
        headView.getEtEditTextSearch().setHint("输入顾客名称");
    }

    @Override
    public void onSelectType(int mode) {
        selectType = mode;
        page = 1;
        getList(page);
        switch (selectType) {
            case 0:
                searchTypeTv.setText("全部");
                break;
            case 1:
                searchTypeTv.setText("三天");
                break;
            case 3:
                searchTypeTv.setText("一个月");
                break;
            case 4:
                searchTypeTv.setText("今日");
                break;
        }
    }
}
