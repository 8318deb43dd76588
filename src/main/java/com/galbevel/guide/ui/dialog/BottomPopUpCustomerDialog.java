/*
 * Shows a bottom dialog that loads the current shop's customers from the server page by page,
 * filtered by a keyword and a time range. initData sets up the search head and list adapter and
 * loads page 1, while bindListener ties pull-to-refresh to page 1 and pull-up to the next page.
 * The page, search and selectType fields are shared state read by getList, and every new search or
 * filter resets page to 1 first. Page 1 responses replace the rows and later pages append them,
 * while failures roll the page back. The dialog must be made through Builder.create so mBuilder is
 * set before initData reads it.
 */
package com.galbevel.guide.ui.dialog;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.galbevel.guide.AppApplication;
import com.galbevel.guide.R;
import com.galbevel.guide.adapter.CustomerAdapter;
import com.galbevel.guide.constants.Constants;
import com.galbevel.guide.listener.SearchListener;
import com.galbevel.guide.model.Customer;
import com.galbevel.guide.net.ServerUrl;
import com.galbevel.guide.ui.widget.headview.SearchableHeadView;
import com.galbevel.guide.utils.DateUtils;
import com.galbevel.guide.utils.DensityUtil;
import com.galbevel.guide.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BottomPopUpCustomerDialog extends BottomBaseDialog implements SearchListener {

    /**
     * These view fields are written by the view binder before initData and bindListener use them,
     * and are nulled again on unbind.
     */
    protected SearchableHeadView headView;
    protected MaterialRefreshLayout refresh;
    TextView tvCustomListNum;
    RecyclerView listView;
    LinearLayout noMoreLl;
    LinearLayout searchTypeLl;
    TextView searchTypeTv;
    //当前页数
    protected int page = 1;


    /**
     * Sent as "keywords" only when non-empty, and set only from the search head's listener in
     * initData.
     */
    protected String search;

    private CustomerAdapter adapter;

    /**
     * Holds the server's reported total, which is shown in the header whatever number of rows has
     * been loaded so far.
     */
    private int totalCount = 0;// 顾客总数

    // 0全部、1三天、3一个月、4今日
    protected int selectType;


    @Override
    public void onSearch(String search) {

    }

    /**
     * Resets paging and reloads page 1 with the new range before updating the label. A type other
     * than 0, 1, 3 or 4 still reloads but leaves the label text unchanged.
     */
    @Override
    public void onSelectType(int selectType) {
        this.selectType = selectType;
        page = 1;
        getList(1);

        switch (selectType) {
            case 4:
                searchTypeTv.setText("今日");
                break;
            case 3:
                searchTypeTv.setText("一个月");
                break;
            case 1:
                searchTypeTv.setText("三天");
                break;
            case 0:
                searchTypeTv.setText("全部");
                break;
        }
    }

    /**
     * The page argument, not the field, goes into the request, and it is final so both callbacks
     * know which page they answer. For example, page 2 with selectType 3 and search "li" posts
     * page=2, offset, shopno, type=1, t_type=3 and keywords=li.
     */
    public void getList(final int page) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("page", page + "");
        map.put("offset", Constants.CUSTOM_PAGE_SIZE);
        map.put("shopno", AppApplication.getShopNo());
        map.put("type", "1");
        // Type 0 ("all") sends no t_type at all, leaving the server unfiltered by time.
        if (selectType > 0) {
            map.put("t_type", String.valueOf(selectType));
        }
        if (!StringUtils.isEmpty(search)) {
            map.put("keywords", search);
        }

        getDataFromServer(Request.Method.POST, ServerUrl.APP_USER_LISTS, map, JSONObject.class, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Only status 1 counts as success; any other status shows the server's msg and
                // ends the spinner through finishFailedPage.
                if (response.optInt("status") == 1) {
                    // The count shows 0, the rows are cleared and the refresh state ends.
                    if (response.optJSONObject("data") == null) {
                        tvCustomListNum.setText("0");
                        noMoreLl.setVisibility(View.VISIBLE);
                        adapter.setList(new ArrayList<>());
                        if (page == 1) {
                            finishRefresh();
                        } else {
                            finishRefreshLoadMore();
                        }
                        return;
                    }
                    // The count comes from the same data object as the rows and is written to the
                    // header after the rows are applied.
                    totalCount = response.optJSONObject("data").optInt("count");
                    JSONArray jsonArray = response.optJSONObject("data").optJSONArray("lists");
                    List<Customer> lists = new ArrayList<>();
                    // A missing or empty lists array yields an empty list, which on page 1 clears
                    // the adapter and shows the no-more footer.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject item = jsonArray.optJSONObject(i);
                            Customer customer = new Customer();
                            customer.setId(item.optString("id"));
                            customer.setShopno(item.optString("shopno"));
                            customer.setName(item.optString("name"));
                            customer.setPhone(item.optString("phone"));
                            customer.setSex(item.optString("sex"));
                            customer.setHeight(item.optString("height"));
                            customer.setWeight(item.optString("weight"));
                            customer.setIs_top(item.optString("is_top"));
                            customer.setTop_time(item.optString("top_time"));


                            // createtime 为秒级时间戳
                            Date date = new Date(item.optLong("createtime") * 1000L);
                            // The value is multiplied into milliseconds first; a missing
                            // createtime reads as 0 and so shows the epoch day.
                            String createtime = DateUtils.format(date, "yyyy-MM-dd");

                            customer.setCreatetime(createtime);
                            customer.setIsdel(item.optString("isdel"));
                            customer.setNum(item.optString("num"));
                            customer.setRecently_time(item.optString("recently_time"));
                            // Only each tag object's "title" is kept, in server order; no tag array
                            // gives no tags.
                            JSONArray tagJa = item.optJSONArray("tag");
                            String[] tag = new String[tagJa == null ? 0 : tagJa.length()];
                            for (int j = 0; j < tag.length; j++) {
                                tag[j] = tagJa.optJSONObject(j).optString("title");
                            }
                            customer.setTag(tag);

                            lists.add(customer);
                        }
                    }

                    // On page 1 the loaded rows replace the list and the refresh spinner stops,
                    // while on later pages they are appended and the load-more spinner stops.
                    if (page == 1) {
                        adapter.setList(lists);
                        finishRefresh();
                    } else {
                        adapter.addList(lists);
                        finishRefreshLoadMore();
                    }

                    // A short page marks the end of the list. With a page size of 20, a page of 7
                    // rows shows the footer and a full page of 20 hides it. CUSTOM_PAGE_SIZE must
                    // parse as an integer or Integer.valueOf throws.
                    if (lists.size() < Integer.valueOf(Constants.CUSTOM_PAGE_SIZE)) {
                        noMoreLl.setVisibility(View.VISIBLE);
                    } else {
                        noMoreLl.setVisibility(View.GONE);
                    }

                    tvCustomListNum.setText(String.valueOf(totalCount));

                } else {
                    showToast(response.optString("msg"));
                    finishFailedPage(page);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Transport failures take the same page rollback as a non-1 status, after showing
                // a fixed network message.
                showToast("网络异常");
                finishFailedPage(page);
            }
        });
    }

    /**
     * Only stores the builder; nothing reads it until initData, which needs guideId and
     * changeListener from it.
     */
    public static BottomPopUpCustomerDialog getInstance(final Builder builder) {
        BottomPopUpCustomerDialog dialog = new BottomPopUpCustomerDialog();
        dialog.mBuilder = builder;
        return dialog;
    }

    private Builder mBuilder;

    public static class Builder {
        String guideId;
        BottomPopUpCustomerDialog.onChangeListener changeListener;
        Activity activity;

        /**
         * All three values are stored as given, without checks. The changeListener is called when
         * the adapter reports a choice, so it has to be non-null by then.
         */
        public Builder setDialogData(Activity activity, String guideId, BottomPopUpCustomerDialog.onChangeListener changeListener) {
            this.activity = activity;
            this.guideId = guideId;
            this.changeListener = changeListener;
            return this;
        }

        public BottomPopUpCustomerDialog create() {
            return BottomPopUpCustomerDialog.getInstance(this);
        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.search_type_ll) {
            int[] location = new int[2];
            searchTypeLl.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            DisplayMetrics dm = new DisplayMetrics();
            mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenHeight = dm.heightPixels;

            // Keeps 180dp below the anchor for the popup. For example, on a 1920px screen at
            // density 3, 180dp is 540px, so y = 1600 leaves only 320px and is moved up to 1380.
            if (screenHeight - y < DensityUtil.dip2px(mContext,180)){//防止超出屏幕
                y = screenHeight - DensityUtil.dip2px(mContext,180);
            }
            // Passing this as the listener is what routes the chosen range back into onSelectType.
            SelectCustomerDialog.newInstance(selectType, this).setPosition(x, y).show(getFragmentManager());
        }
    }

    @Override
    public void bindListener() {
        searchTypeLl.setOnClickListener(this);
        refresh.setLoadMore(isLoadMore());
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                page = 1;
                getList(page);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The page is bumped before the request, and finishFailedPage undoes the bump if
                // that page fails.
                page++;
                getList(page);
            }
        });
    }

    public void finishRefresh() {
        refresh.finishRefresh();
    }

    public void finishRefreshLoadMore() {
        refresh.finishRefreshLoadMore();
    }

    /**
     * Ends the spinner of a page that failed to load, as BaseRefreshActivity.finishFailedPage does:
     * a failed load-more steps the page back, so the next pull-up asks for that page again.
     */
    private void finishFailedPage(int failedPage) {
        if (failedPage == 1) {
            finishRefresh();
        } else {
            // For example, if page 3 fails the field drops to 2, so the next pull-up raises it to
            // 3 and asks for the same page again.
            page = failedPage - 1;
            finishRefreshLoadMore();
        }
    }

    /**
     * 是否开启上拉加载，默认开启，子类可以通过重写此方法修改
     */
    public boolean isLoadMore() {
        return true;
    }

    @Override
    public void initData() {

        // Both side buttons are hidden, leaving only the search field in the head.
        headView.getBtnBack().setVisibility(View.GONE);
        headView.getBtnRight().setVisibility(View.GONE);
        // A submitted search reads the current text, restarts paging at 1 and reloads, leaving
        // selectType as it is.
        headView.setSearchListener(() -> {
            page = 1;
            search = headView.getEtEditTextSearch().getText().toString();
            getList(page);
        });

        // The cast requires the search container's parent to be a LinearLayout. setMargins sets a
        // 15dp left margin and zeroes the other three sides.
        LinearLayout.LayoutParams mainSearchParms = (LinearLayout.LayoutParams) headView.getLlMainSearch().getLayoutParams();
        mainSearchParms.setMargins(DensityUtil.dip2px(mContext, 15), 0, 0, 0);
        headView.getLlMainSearch().setLayoutParams(mainSearchParms);


        listView.setNestedScrollingEnabled(false);
        listView.setHasFixedSize(true);
        // When the adapter fires its callback, the host's listener runs first and then the dialog
        // closes.
        adapter = new CustomerAdapter(mContext, mBuilder.guideId, () -> {
            mBuilder.changeListener.onChange();
            dismiss();
        });
        LinearLayoutManager linearManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        listView.setLayoutManager(linearManager);
        listView.setAdapter(adapter);

        headView.getEtEditTextSearch().setHint("输入顾客名称");

        // The first load uses selectType 0 and an empty search unless a subclass has changed them,
        // so it asks for all customers.
        getList(1);

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bottom_select_customer;
    }


    /**
     * Lets the host react after the adapter reports a choice and before the dialog is dismissed.
     */
    public interface onChangeListener {
        void onChange();
    }
}
