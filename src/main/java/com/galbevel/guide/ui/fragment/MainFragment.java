/*
 * Displays one string in a TextView. newInstance stores it under the key info, and initData copies
 * it into tvInfo once the view is bound.
 */
package com.galbevel.guide.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galbevel.guide.R;
import com.galbevel.guide.ui.activity.base.BaseFragment;

public class MainFragment extends BaseFragment {

    TextView tvInfo;

    /**
     * Declared to return BaseFragment, so callers that need MainFragment members must cast.
     */
    public static BaseFragment newInstance(String info) {
        Bundle args = new Bundle();
        BaseFragment fragment = new MainFragment();
        args.putString("info", info);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        tvInfo.setText(getArguments().getString("info"));
        tvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void bindListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void onClick(View v) {
    }

}
