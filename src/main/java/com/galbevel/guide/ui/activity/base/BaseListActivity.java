/*
 * Base for paged list screens whose subclasses implement getList(page) and init. page starts at 1;
 * pull-to-refresh, onSelectType and onSearch reset it to 1, while load-more increments it before
 * calling getList. finishRefresh and finishRefreshLoadMore end the layout's spinners. Because
 * BaseActivity.onCreate runs initData first, a searchKeyword extra fills the toolbar and calls
 * getList(1) through onSearch, and this onCreate then wires the refresh layout and calls
 * getList(page) again.
 */
package com.galbevel.guide.ui.activity.base;

import android.os.Bundle;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.galbevel.guide.listener.SearchListener;
import com.galbevel.guide.ui.widget.toolbar.GoodsListToolBar;
import com.galbevel.guide.utils.StringUtils;

public abstract class  BaseListActivity extends BaseGuideActivity implements SearchListener {
    protected GoodsListToolBar toobar;
    protected int page=1;
    protected MaterialRefreshLayout refresh;
    protected int selectType;
    protected String search;
    public abstract void getList(int page);
    protected abstract void init();
    public boolean isLoadMore(){
        return true;
    }

    @Override
    public void onSelectType(int type) {
        selectType = type;
        page=1;
        getList(1);
    }
    @Override
    public void onSearch(String search) {
        this.search = search;
        page=1;
        getList(1);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // refresh and toobar are bound inside super.onCreate, so they are usable from here on.
        super.onCreate(savedInstanceState);

        refresh.setLoadMore(isLoadMore());
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                page=1;
                getList(page);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                page++;
                getList(page);
            }
        });
        getList(page);
    }

    public void finishRefresh() {
        refresh.finishRefresh();
    }

    public void finishRefreshLoadMore() {
        refresh.finishRefreshLoadMore();
    }

    @Override
    public void initData() {
        search = getIntent().getStringExtra("searchKeyword");
        if(!StringUtils.isEmpty(search)){
            toobar.searchEt.setText(search);
            onSearch(search);
        }
        init();
    }

    @Override
    public void bindListener() {

    }
}
