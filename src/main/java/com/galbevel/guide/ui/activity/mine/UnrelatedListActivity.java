/*
 * Paged list of unlinked guide records. getList posts the shop number, page and page size, then
 * replaces or appends rows in UnrelatedAdapter and shows the no-more footer when a page comes back
 * short. onResume also runs after the activity is first created, so the first load happens there
 * too.
 */
package com.galbevel.guide.ui.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galbevel.guide.AppApplication;
import com.galbevel.guide.R;
import com.galbevel.guide.adapter.UnrelatedAdapter;
import com.galbevel.guide.constants.Constants;
import com.galbevel.guide.net.ServerUrl;
import com.galbevel.guide.ui.activity.base.BaseRefreshActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 未关联顾客的导购记录。refresh 和 noMoreLl 由 BaseRefreshActivity$$ViewBinder 绑定。
 */
public class UnrelatedListActivity extends BaseRefreshActivity {

    RecyclerView listView;

    private UnrelatedAdapter adapter;

    @Override
    public void getList(final int page) {
        HashMap map = new HashMap();
        map.put("shopno", AppApplication.getShopNo());
        map.put("page", "" + page);
        map.put("offset", Constants.CUSTOM_PAGE_SIZE);
        getDataFromServer(Request.Method.POST, ServerUrl.SHOP_DOWNLOAD, map, JSONObject.class, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject result) {
                // Runs first so that loading is finished for this page on every reply, whether it
                // succeeds or not.
                finishLoading(page);
                if (result.optInt("status") != 1) {
                    showToast(result.optString("msg"));
                    return;
                }
                List<JSONObject> rows = new ArrayList<>();
                JSONArray data = result.optJSONArray("data");
                // optJSONArray gives null for a missing or non-array data key; that ends the loop
                // at once, and the reply is treated as an empty page.
                for (int i = 0; data != null && i < data.length(); i++) {
                    rows.add(data.optJSONObject(i));
                }
                // 第一页,替换数据
                if (page == 1) {
                    adapter.setList(rows);
                } else {
                    adapter.addList(rows);
                }
                // A page shorter than the page size means there are no more rows. For example,
                // with a size of 10, a page of 7 rows shows the footer and a page of 10 hides it,
                // even if the next page turns out to be empty.
                if (rows.size() < Integer.valueOf(Constants.CUSTOM_PAGE_SIZE)) {
                    noMoreLl.setVisibility(View.VISIBLE);
                } else {
                    noMoreLl.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Loading is finished on errors too, and the rows already shown are kept.
                finishLoading(page);
                showToast("网络异常");
            }
        });
    }

    private void initRecyclerView() {
        // Nested scrolling is off and the size is fixed, so the list neither passes scrolling to a
        // parent nor resizes when the adapter's rows change.
        listView.setNestedScrollingEnabled(false);
        listView.setHasFixedSize(true);
        adapter = new UnrelatedAdapter(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unrelated_list;
    }

    @Override
    public void initData() {
        initRecyclerView();
    }

    /**
     * 处理过的记录会被移除，回到本页时重新加载第一页
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Resets the inherited page counter before loading, so later pages count up from 1 again.
        page = 1;
        getList(page);
    }
}
