/*
 * Shows the shop's notices page by page, split into a recent section and an older section.
 * initData sets up the list and loads page 1. getList merges each page into the shared list with
 * header rows and hands the whole list to the adapter. A notice counts as recent when its creation
 * time is no earlier than DateUtils.lastWeek. Headers go only at the start of the list and at the
 * first change from recent to older.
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
import com.galbevel.guide.adapter.NoticeAdapter;
import com.galbevel.guide.constants.Constants;
import com.galbevel.guide.model.Notice;
import com.galbevel.guide.model.list.NoticeList;
import com.galbevel.guide.net.ServerUrl;
import com.galbevel.guide.ui.activity.base.BaseRefreshActivity;
import com.galbevel.guide.ui.widget.headview.CommonHeadView;
import com.galbevel.guide.utils.DateUtils;
import com.galbevel.guide.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NoticeActivity extends BaseRefreshActivity {

    CommonHeadView commonHeadView;
    RecyclerView listView;

    private NoticeAdapter adapter;
    /**
     * Holds both header rows and notices. Page 1 replaces it, later pages append to it, and the
     * adapter always receives the whole list.
     */
    List<Notice> list = new ArrayList<>();

    @Override
    public void getList(final int page) {
        HashMap map = new HashMap();
        map.put("shopno", AppApplication.getShopNo());
        map.put("type", "1");
        map.put("page", "" + page);
        map.put("offset", Constants.CUSTOM_PAGE_SIZE);
        getDataFromServer(Request.Method.POST, ServerUrl.APP_NEWS, map, NoticeList.class, new Response.Listener<NoticeList>() {
            @Override
            public void onResponse(NoticeList response) {
                if (response.getStatus() != 1) {
                    finishFailedPage(page);
                    showToast(response.getMsg());
                    return;
                }
                // 第一页,清空数据
                if (page == 1) {
                    NoticeActivity.this.list  = new ArrayList<>();
                }
                // A null or empty lists skips the loop, but the code still reaches the adapter
                // update and shows the no-more footer.
                List<Notice> notices = response.getData().getLists();
                if (!Utility.isEmptyList(notices)) {
                    for (int i = 0; i < notices.size(); i++) {
                        Notice notice = notices.get(i);
                        String datetime = notice.getCreatetime();
                        // createtime is a string of seconds; parsing it and multiplying by 1000
                        // gives milliseconds to compare with lastWeek. For example, "1000" becomes
                        // 1,000,000. A non-numeric value makes parseLong throw
                        // NumberFormatException.
                        boolean isLatest = Long.parseLong(datetime) * 1000l >= DateUtils.lastWeek().getTime() ? true : false;
                        // The first item in the list always gets a header carrying that notice's
                        // own recency.
                        if (NoticeActivity.this.list.size() == 0){
                            Notice header = new Notice();
                            header.setCreatetime(datetime);
                            header.setType(NoticeAdapter.ITEM_HEADER);
                            header.setLatest(isLatest);
                            NoticeActivity.this.list.add(header);
                        }else{
                            // This is judged against the last list item, which may come from an
                            // earlier page. A change from recent to older adds a header; a change
                            // from older to recent adds none. For example, recent, recent, older
                            // becomes header, recent, recent, header, older.
                            if (NoticeActivity.this.list.get(NoticeActivity.this.list.size() - 1).isLatest() && !isLatest) {
                                Notice header = new Notice();
                                header.setCreatetime(datetime);
                                header.setType(NoticeAdapter.ITEM_HEADER);
                                header.setLatest(false);
                                NoticeActivity.this.list.add(header);
                            }
                        }
                        // The flag is set before the notice is added because the next pass reads
                        // isLatest from the last list item.
                        notice.setLatest(isLatest);
                        NoticeActivity.this.list.add(notice);
                    }
                }

                finishLoading(page);
                // Page 1 always reaches the adapter, even when empty, so a refresh with no notices
                // clears the screen.
                if (page == 1 || NoticeActivity.this.list.size() > 0) {
                    adapter.setList(NoticeActivity.this.list);
                }
                // A page shorter than the page size is the last one.
                if (notices == null || notices.size() < Integer.valueOf(Constants.CUSTOM_PAGE_SIZE)) {
                    noMoreLl.setVisibility(View.VISIBLE);
                } else {
                    noMoreLl.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showToast("网络异常");
                finishFailedPage(page);
            }
        });
    }

    private void initRecyclerView() {
        listView.setNestedScrollingEnabled(false);
        listView.setHasFixedSize(true);
        adapter = new NoticeAdapter(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
        // Hides the header's right-hand title on this screen; commonHeadView is already bound at
        // this point.
        commonHeadView.getrTitle().setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice;
    }


    @Override
    public void initData() {
        initRecyclerView();
        // Called after initRecyclerView so the adapter exists when the first response arrives.
        getList(1);
    }
}
