package com.galbevel.guide.ui.activity.base;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.galbevel.guide.ui.widget.layout.MyMaterialRefreshLayout;

/**
 * Pull-to-refresh base class. Subclasses provide bound refresh and noMoreLl views and load each
 * page through getList.
 */
public abstract class BaseRefreshActivity extends BaseActivity {

    /**
     * The current page number, starting at 1. A refresh resets it to 1 and each load-more adds one
     * before getList runs; finishFailedPage takes a failed load-more's one back.
     */
    protected int page = 1;

    protected MyMaterialRefreshLayout refresh;
    protected LinearLayout noMoreLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // refresh must already be bound when super.onCreate returns, or this line throws.
        refresh.setLoadMore(isLoadMore());
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                page = 1;
                getList(page);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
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
     * Ends the spinner of a loaded page: pull-to-refresh for page 1, load-more for any other.
     */
    public void finishLoading(int page) {
        if (page == 1) {
            finishRefresh();
        } else {
            finishRefreshLoadMore();
        }
    }

    /**
     * Ends the spinner of a page that failed to load. A failed load-more steps the page back, so the
     * next pull-up asks for that page again.
     */
    public void finishFailedPage(int failedPage) {
        if (failedPage == 1) {
            finishRefresh();
        } else {
            page = failedPage - 1;
            finishRefreshLoadMore();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void bindListener() {


    }

    public boolean isLoadMore() {
        return true;
    }

    public abstract void getList(int page);
}
