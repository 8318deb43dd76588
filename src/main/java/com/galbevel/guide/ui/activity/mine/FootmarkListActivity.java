/*
 * Shows a paged list of footmark records from the server, grouped under one header row per
 * calendar day. initData reads the intent extras and the guide-mode flag, sets up the RecyclerView
 * and asks for page 1; later pages go through the same getList. Each successful response is merged
 * into the shared list field, and the whole list is handed to the adapter. The size of the
 * returned page decides whether the no-more footer shows.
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
import com.galbevel.guide.adapter.FootmarkListAdapter;
import com.galbevel.guide.constants.Constants;
import com.galbevel.guide.model.Footer;
import com.galbevel.guide.model.Guidance;
import com.galbevel.guide.model.list.FooterList;
import com.galbevel.guide.net.ServerUrl;
import com.galbevel.guide.ui.activity.base.BaseRefreshActivity;
import com.galbevel.guide.ui.widget.headview.GuidanceHeadView;
import com.galbevel.guide.utils.DateUtils;
import com.galbevel.guide.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class FootmarkListActivity extends BaseRefreshActivity {

    protected GuidanceHeadView guidanceHeadView;

    RecyclerView listView;

    /**
     * Set from the application in initData; when true it picks the guide request in getList, which
     * takes priority over the type extra.
     */
    private boolean isGuideMode = false;
    private FootmarkListAdapter adapter;
    private List<Footer> list = new ArrayList<>();
    /**
     * type and userId come from the intent extras "type" and "customerId". Type "1" asks for one
     * customer's records; any other value, or none, falls through to the shop-wide request.
     */
    private String type;
    private String userId;

    @Override
    public void getList(final int page) {

        HashMap map = new HashMap();
        map.put("page", "" + page);
        map.put("offset", Constants.CUSTOM_PAGE_SIZE);
        // There are three request shapes. Guide mode sends type 1 with the logged-in guide's user
        // id and guide id. A type extra of "1" sends type 1 with the customer id. Anything else
        // sends type 2 with the shop number.
        if (isGuideMode){
            Guidance guide = AppApplication.getGuideInfo();
            map.put("type", "1");
            map.put("userid", guide.getUserId());
            map.put("guide_id",guide.getId());
        }else if(!StringUtils.isEmpty(type)&&"1".equals(type)){
            map.put("type", "1");
            map.put("userid", userId);
        }else {
            map.put("type", "2");
            map.put("shopno", AppApplication.getShopNo());
        }
        getDataFromServer(Request.Method.POST, ServerUrl.APP_USER_GOODS_TRACE, map, FooterList.class, new Response.Listener<FooterList>() {
            @Override
            public void onResponse(FooterList response) {
                // A non-success status ends this page's load through finishFailedPage and shows
                // the server message, without touching the list.
                if (response.getStatus()!=1){
                    finishFailedPage(page);
                    showToast(response.getMsg());
                    return;
                }
                // 第一页,清空数据
                if (page == 1) {
                    // Page 1 replaces the list with a new one, so a refresh drops all earlier
                    // pages; later pages append to it.
                    FootmarkListActivity.this.list = new ArrayList<>();
                }
                // Each record's day is compared with the last item already in the list, which may
                // come from an earlier page, so a day that spans two pages still gets only one
                // header.
                for(int i=0;i<response.getData().size();i++){
                    // With an empty list this is the first record, and it always gets a header
                    // that carries its own create_time.
                    if (FootmarkListActivity.this.list.size() == 0){//第一条
                        Footer footer = new Footer();
                        footer.setCreate_time(response.getData().get(i).getCreate_time());
                        footer.setType(FootmarkListAdapter.ITEM_HEADER);
                        FootmarkListActivity.this.list.add(footer);
                        FootmarkListActivity.this.list.add(response.getData().get(i));
                    }else{
                        // create_time is in seconds, so multiplying by 1000 gives the milliseconds
                        // Date expects; for example, 90000 becomes 90,000,000.
                        Date date = new Date(FootmarkListActivity.this.list.get(FootmarkListActivity.this.list.size()-1).getCreate_time()*1000l);
                        String upTime = DateUtils.format(date, "yyyy/MM/dd");
                        Date date2 = new Date(response.getData().get(i).getCreate_time()*1000l);
                        String nowTime = DateUtils.format(date2, "yyyy/MM/dd");
                        // Only the yyyy/MM/dd strings are compared, so records at different hours
                        // of the same day stay under one header, and a new day adds a header
                        // before its first record.
                        if (!upTime.equals(nowTime)){
                            Footer footer = new Footer();
                            footer.setCreate_time(response.getData().get(i).getCreate_time());
                            footer.setType(FootmarkListAdapter.ITEM_HEADER);
                            FootmarkListActivity.this.list.add(footer);
                        }
                        FootmarkListActivity.this.list.add(response.getData().get(i));
                    }
                }

                finishLoading(page);
                // Page 1 always reaches the adapter, even when it is empty, so a refresh that
                // returns nothing clears the screen.
                if (page == 1 || FootmarkListActivity.this.list.size() > 0) {
                    adapter.setList(FootmarkListActivity.this.list);
                }
                // A page shorter than the page size is the last one.
                if (response.getData().size() < Integer.valueOf(Constants.CUSTOM_PAGE_SIZE)) {
                    noMoreLl.setVisibility(View.VISIBLE);
                } else {
                    noMoreLl.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure also goes through finishFailedPage and leaves the list as it
                // was.
                showToast("网络异常");
                finishFailedPage(page);
            }
        });
    }

    private void initRecyclerView() {
        listView.setNestedScrollingEnabled(false);
        listView.setHasFixedSize(true);
        // The adapter is created here, before the first getList, so onResponse can always call
        // adapter.setList.
        adapter = new FootmarkListAdapter(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_footmark_list;
    }
    @Override
    public void initData() {
        type = getIntent().getStringExtra("type");
        userId = getIntent().getStringExtra("customerId");
        // Guide mode shows the guidance header and also switches getList to the guide request.
        isGuideMode = AppApplication.isGuideMode();
        if (isGuideMode){
            guidanceHeadView.setVisibility(View.VISIBLE);
        }else{
            guidanceHeadView.setVisibility(View.GONE);
        }
        initRecyclerView();
        // Called after initRecyclerView so the adapter exists when the response arrives.
        getList(1);
    }
}
