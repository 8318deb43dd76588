/*
 * Shows one goods category as a dialog anchored to the top of the screen: its logo, its name, and
 * a vertical list that flattens two levels of its children into one list for GoodsType2Adapter.
 * newInstance stores the category. initData builds the views and creates the adapter. bindListener
 * then uses that adapter, so it needs initData to have run first. Choosing an item in the adapter,
 * tapping the cancel icon or tapping rl_base each dismiss the dialog.
 */
package com.galbevel.guide.ui.dialog;

import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galbevel.guide.R;
import com.galbevel.guide.adapter.GoodsType2Adapter;
import com.galbevel.guide.model.GoodsType;
import com.galbevel.guide.ui.widget.textview.IconFontTextView;

import java.util.ArrayList;
import java.util.List;

public class GoodsTypeDialog extends BaseDialog {

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_subcategory;
    }
    /**
     * Set only through newInstance. initData reads it without a null check.
     */
    private GoodsType goodsType;

    SimpleDraweeView sdvLogoView;
    TextView tvLogoTitle;
    RecyclerView rvSubcategoryList;
    IconFontTextView cancelTv;
    RelativeLayout rlBase;


    private GoodsType2Adapter adapter;


    public static GoodsTypeDialog newInstance(GoodsType goodsType) {
        GoodsTypeDialog dialogFragment = new GoodsTypeDialog();
        dialogFragment.goodsType = goodsType;
        dialogFragment.setAnimStyle(R.style.left_dialogAnim);
        return dialogFragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
            case R.id.rl_base:
                dismiss();
                break;
        }
    }

    @Override
    protected int getGravity() {
        return Gravity.TOP;
    }

    @Override
    public void bindListener() {
        adapter.setListener(() -> {
            dismiss();
        });

        rlBase.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
    }

    @Override
    public void initData() {
        sdvLogoView.setImageURI(Uri.parse(goodsType.getImg()));
        tvLogoTitle.setText(goodsType.getName());
        // Created here and not earlier, so bindListener's adapter.setListener depends on this line
        // having run.
        adapter = new GoodsType2Adapter(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        rvSubcategoryList.setLayoutManager(layoutManager);
        rvSubcategoryList.setAdapter(adapter);
        List<GoodsType> list = new ArrayList<>();
        // The category's own child list must be non-null, because iterating over null throws. A
        // child with no grandchildren is dropped entirely. Otherwise the child is added, followed
        // by its grandchildren marked level 1. For example, children A[a1, a2] and B[] give the
        // list A, a1, a2.
        for (GoodsType goodsType2 : goodsType.getSon_c()) {
            if (goodsType2.getSon_c() == null || goodsType2.getSon_c().size() == 0) {
                continue;
            }
            list.add(goodsType2);
            // temp holds back one grandchild. Each pass adds the previous one, and the check after
            // the loop adds the last, so every grandchild is added exactly once and in order.
            GoodsType temp = null;
            for (GoodsType goodsType3 : goodsType2.getSon_c()) {
                // Changes the shared model object itself, so the level stays set on the category's
                // data after the dialog closes.
                goodsType3.setLevel(1);
                if (temp != null) {
                    list.add(temp);
                }
                temp = goodsType3;
            }
            if (temp != null)
                list.add(temp);
        }
        adapter.setList(list);
    }

}
