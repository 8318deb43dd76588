/*
 * Lists a product's parameters. newInstance puts a serialized Goods in the arguments, and initData
 * builds a vertical RecyclerView with a GoodsCanshuAdapter, then hands the adapter
 * goods.getParameters().
 */
package com.galbevel.guide.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevel.guide.R;
import com.galbevel.guide.adapter.GoodsCanshuAdapter;
import com.galbevel.guide.model.Goods;
import com.galbevel.guide.ui.activity.base.BaseFragment;

public class GoodsParamFragment extends BaseFragment {

    RecyclerView canshuLv;

    private GoodsCanshuAdapter canshuAdapter;

    public static GoodsParamFragment newInstance(Goods goods) {
        Bundle args = new Bundle();
        args.putSerializable("goodsObject", goods);
        GoodsParamFragment fragment = new GoodsParamFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        canshuAdapter = new GoodsCanshuAdapter(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        canshuLv.setLayoutManager(layoutManager);
        canshuLv.setAdapter(canshuAdapter);
        canshuLv.setHasFixedSize(true);
        // Nested scrolling is turned off, so the list takes no part in nested scrolling with an
        // enclosing scrolling parent.
        canshuLv.setNestedScrollingEnabled(false);
        // Assumes the fragment came from newInstance: without arguments, or with a null Goods,
        // this line or the next throws.
        Goods goods = (Goods) getArguments().getSerializable("goodsObject");
        canshuAdapter.setList(goods.getParameters());
    }

    @Override
    public void bindListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_param;
    }

    @Override
    public void onClick(View v) {
    }

}
