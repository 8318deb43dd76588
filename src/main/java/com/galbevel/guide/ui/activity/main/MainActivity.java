/*
 * Home screen listing goods categories. initData sets the guide helper button's visibility by
 * mode, wires a vertical list to GoodsTypeAdapter, sends the category request and shows the
 * agreement dialog on first launch. The reply is flattened into one list: each top-level category
 * becomes a row, followed by its children paired two per row, and the adapter gets it in one
 * setList call. Both text buttons go through the shared onClick, which opens a screen chosen by
 * view id.
 */
package com.galbevel.guide.ui.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.galbevel.guide.AppApplication;
import com.galbevel.guide.R;
import com.galbevel.guide.adapter.GoodsTypeAdapter;
import com.galbevel.guide.model.GoodsType;
import com.galbevel.guide.model.list.GoodsTypeList;
import com.galbevel.guide.net.ServerUrl;
import com.galbevel.guide.ui.activity.base.BaseActivity;
import com.galbevel.guide.ui.activity.guide.GuideHelperActivity;
import com.galbevel.guide.ui.activity.mine.MineActivity;
import com.galbevel.guide.ui.dialog.UserAgreeDialog;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面：商品分类。标题栏（门店名、搜索、消息）在 MainToolbar 里。
 */
public class MainActivity extends BaseActivity {
    RecyclerView listView;
    TextView tvMainBtnMine;
    TextView tvMainBtnGuideHelper;

    private GoodsTypeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        // 导购助手只在向导模式下显示
        tvMainBtnGuideHelper.setVisibility(AppApplication.isGuideMode() ? View.VISIBLE : View.GONE);

        // The adapter must exist before the request is sent, because the reply handler calls
        // setList on it.
        adapter = new GoodsTypeAdapter(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
        getGoodsCategoryList();

        // 首次启动：用户协议与隐私政策
        if (AppApplication.getInstance().isFirstPermission()) {
            UserAgreeDialog.newInstance(new UserAgreeDialog.AlertListener() {
                @Override
                public void onConfirm() {
                    // Storage permission is requested only after the user confirms; cancelling
                    // skips setFirstPermission, so the first-launch check is not cleared.
                    AndPermission.with(mContext).runtime().permission(PERMISSIONS_STORAGE).start();
                    AppApplication.getInstance().setFirstPermission();
                }

                @Override
                public void onCancel() {
                }
            }).show(getSupportFragmentManager());
        }
    }

    @Override
    public void bindListener() {
        tvMainBtnMine.setOnClickListener(this);
        tvMainBtnGuideHelper.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_main_btn_mine:
                startActivity(new Intent(this, MineActivity.class));
                break;
            case R.id.tv_main_btn_guide_helper:
                startActivity(new Intent(this, GuideHelperActivity.class));
                break;
            default:
                break;
        }
    }

    private void getGoodsCategoryList() {
        getDataFromServer(Request.Method.POST, ServerUrl.GET_GOODS_CATEGORY, GoodsTypeList.class, response -> {
            // Any status other than 1 shows the server message and leaves the list as it was.
            if (response.getStatus() != 1) {
                showToast(response.getMsg());
                return;
            }
            // 一级分类作标题（level 0），其子分类两个一行（level 1），右边那个放在 rightGt
            List<GoodsType> list = new ArrayList<>();
            for (GoodsType goodsType : response.getData()) {
                list.add(goodsType);
                List<GoodsType> sons = goodsType.getSon_c();
                // Steps by two so that each row takes a left child and, if there is one, the next
                // child as its right item. For example, five children give the rows (0,1), (2,3)
                // and (4), and the last row has no right item.
                for (int i = 0; i < sons.size(); i += 2) {
                    GoodsType left = sons.get(i);
                    left.setLevel(GoodsTypeAdapter.ITEM_VIEW);
                    if (i + 1 < sons.size()) {
                        // Only the left child is added to the list. The right child is reached
                        // through rightGt, and its own level is left unchanged.
                        left.setRightGt(sons.get(i + 1));
                    }
                    list.add(left);
                }
            }
            // Replaces the adapter's content with the whole flattened list at once.
            adapter.setList(list);
        }, error -> {
        });
    }
}
