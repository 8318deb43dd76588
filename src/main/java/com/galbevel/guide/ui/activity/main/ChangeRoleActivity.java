/*
 * Lets a logged-in user pick which store organisation to act as, then opens the main screen.
 * initData keeps only the user's orgs whose nature code is "store" and hands that list to
 * SelectRoleAdapter. On submit, onClick scans the same list for the entry marked selected and
 * saves it as the current org. It then builds the Store record that other screens read back from
 * AppApplication. The back icon is hidden and made unclickable, so submit is the way forward.
 */
package com.galbevel.guide.ui.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevel.guide.AppApplication;
import com.galbevel.guide.R;
import com.galbevel.guide.adapter.SelectRoleAdapter;
import com.galbevel.guide.model.Store;
import com.galbevel.guide.model.vo.OrgVO;
import com.galbevel.guide.ui.activity.base.BaseActivity;
import com.galbevel.guide.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ChangeRoleActivity extends BaseActivity implements View.OnClickListener {
    ImageView backIv;
    RecyclerView listView;
    Button submitBtn;
    LinearLayout baseLl;

    private SelectRoleAdapter adapter;
    private List<OrgVO> orgVOS = new ArrayList<>();

    @Override
    public void bindListener() {
        backIv.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The top padding equals the status bar height, so the content starts below the bar rather
        // than under it.
        baseLl.setPadding(0, StatusBarUtil.getStatusBarHeight(mContext), 0, 0);
        adapter = new SelectRoleAdapter();
        listView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);

        //隐藏返回键
        backIv.setVisibility(View.INVISIBLE);
        backIv.setClickable(false);
        AppApplication.getInstance().finishOtherActivity();

        // Only orgs with nature code "store" are offered. The password login in LoginActivity
        // applies the same filter and refuses accounts for which it leaves nothing.
        orgVOS = AppApplication.getInstance().getUserInfo().get_org().stream().filter(orgVO -> orgVO.getNatureCode().equals("store")).collect(Collectors.toList());

        adapter.setList(orgVOS);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.submit_btn:
                OrgVO org = null;

                // This reads isSelect from the entries of orgVOS, so a choice counts only if it
                // was recorded on these objects. If several are marked, the last one in list order
                // wins.
                for (OrgVO orgVO : orgVOS) {
                    if (orgVO.isSelect()) {
                        org = orgVO;
                    }
                }

                if (org == null) {
                    showToast("\u8bf7\u5148\u9009\u62e9\u60a8\u7684\u8eab\u4efd");
                    return;
                }

                AppApplication.getInstance().setOrg(org);

                // The store record combines the chosen org's code and name with the user's phone,
                // id, image and name. GuideQuitActivity later shows its avatar and real name.
                Store store = new Store();
                store.setCode(org.getCode());
                store.setStoreName(org.getName());
                store.setPhone(AppApplication.getInstance().getUserInfo().getPhoneNumber());
                store.setUserId(String.valueOf(AppApplication.getInstance().getUserInfo().getId()));
                store.setAvatar(AppApplication.getInstance().getUserInfo().getUserImg());
                store.setRealName(AppApplication.getInstance().getUserInfo().getName());
                AppApplication.setStoreInfo(store);

                //跳转主界面
                Intent intent = new Intent(mContext, MainActivity.class);
                // This activity is not finished here, so it stays in the back stack below
                // MainActivity.
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_role;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.darkMode(this);
    }


}
