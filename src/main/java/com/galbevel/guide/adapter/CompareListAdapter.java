/*
 * Shows goods side by side as a BaseAdapter list, one item per Compare entry. setList takes the
 * entries and rebuilds each entry's show list. setSameItemIndexAndDuplicatedHidden and
 * setFingerCount change how getView lays out the rows it draws next. getView sizes the column,
 * fills the header, a price cell and one parameter row per value of the entry's own list, and
 * wires a remove button. That button posts to the server and then reports through NullListener
 * whether any entries remain.
 */
package com.galbevel.guide.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galbevel.guide.AppApplication;
import com.galbevel.guide.R;
import com.galbevel.guide.constants.Constants;
import com.galbevel.guide.model.Compare;
import com.galbevel.guide.net.ServerUrl;
import com.galbevel.guide.ui.activity.goods.GoodsActivity;
import com.galbevel.guide.ui.dialog.AlertDialog;
import com.galbevel.guide.utils.DensityUtil;
import com.galbevel.guide.utils.HttpUtils;
import com.galbevel.guide.utils.StringUtils;
import com.galbevel.guide.utils.ToastUtils;
import com.galbevel.guide.utils.Utility;
import com.galbevel.guide.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class CompareListAdapter extends android.widget.BaseAdapter {

    /**
     * Called after a successful removal: onChange while entries remain, onNull once the list is
     * empty.
     */
    private NullListener nullListener;

    public interface NullListener {
        void onNull();

        void onChange();
    }

    private Context mContext;
    private List<Compare> list = new ArrayList<>();
    /**
     * Indexes of parameter rows that getView treats specially when more than one entry is shown:
     * such a row is either hidden or drawn on white.
     */
    private List<Integer> sameItemIndex = new ArrayList<>();
    private boolean duplicatedHidden = false;
    /**
     * Picks the column width in getView: 5 gives 160dp, and any other value gives 130dp.
     */
    private int fingerCount = 3;

    public CompareListAdapter(Context mContext, NullListener nullListener) {
        this.mContext = mContext;
        this.nullListener = nullListener;
    }

    /**
     * Replaces the entries and rebuilds each entry's show list from its own list, limited to the
     * first entry's length. For example, if the first list has 3 values, every show list ends up
     * with its own first three values. Every entry's list must be at least as long as the first's,
     * or get(i) throws. An empty list only notifies.
     */
    public void setList(List<Compare> list) {
        this.list = list;
        for (Compare temp : list) {
            temp.getShowList().clear();
        }
        if (list.size() > 0) {
            for (int i = 0; i < list.get(0).getList().size(); i++) {
                for (Compare temp : list) {
                    temp.getShowList().add(temp.getList().get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Neither this setter nor the next two calls notifyDataSetChanged, so new values take effect
     * only when rows are next drawn.
     */
    public void setDuplicatedHidden(boolean duplicatedHidden) {
        this.duplicatedHidden = duplicatedHidden;
    }

    public void setSameItemIndexAndDuplicatedHidden(List<Integer> sameItemIndex, boolean duplicatedHidden) {
        this.sameItemIndex = sameItemIndex;
        this.duplicatedHidden = duplicatedHidden;
    }

    public void setFingerCount(int fingerCount) {
        this.fingerCount = fingerCount;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup group) {
        ViewHolder holder;
        // A recycled convertView already carries its holder as its tag, so inflation and binding
        // happen once per view.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext)
                .inflate(R.layout.view_goods_compare, group, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The width is set on every call because a recycled view keeps the width set for its
        // previous position.
        ViewGroup.LayoutParams lp = holder.rlGoodsCompareMainBlock.getLayoutParams();
        if (this.fingerCount == 5) {
            lp.width = DensityUtil.dip2px(mContext, 160f);
        } else {
            lp.width = DensityUtil.dip2px(mContext, 130f);
        }
        holder.rlGoodsCompareMainBlock.setLayoutParams(lp);
        if (list.get(i).getGoods() != null) {
            holder.logoIv
                .setImageURI(Uri.parse(Utils.getThumb(list.get(i).getGoods().getImg(), Constants.GOODS_COVER_IMAGE_TYPE)));
            holder.titleTv.setText(list.get(i).getGoods().getName());
            holder.subtitleTv.setText(list.get(i).getGoods().getSubtitle());
        }
        //价格

        holder.jiageLv.removeAllViews();
        // jiageLv was emptied because a recycled view still holds the previous position's cells.
        // It then gets two children: a tappable top cell and the sell price cell.
        LinearLayout jiageLayout = (LinearLayout) LayoutInflater.from(mContext)
            .inflate(R.layout.item_goods_compare2, holder.jiageLv, false);
        // Tapping the top price cell opens the goods page for column i, when it has goods.
        jiageLayout.setOnClickListener(v -> {
            if (list.get(i).getGoods() == null) return;
            Intent intent = new Intent(mContext, GoodsActivity.class);
            intent.putExtra("goods_id", list.get(i).getGoods().getId());
            mContext.startActivity(intent);
        });
        holder.jiageLv.addView(jiageLayout);

        LinearLayout jiageLayout2 = (LinearLayout) LayoutInflater
            .from(mContext).inflate(R.layout.item_goods_compare, holder.jiageLv, false);
        jiageLayout2.setBackgroundColor(mContext.getResources().getColor(R.color.compare_blue));
        TextView jiageTv = jiageLayout2.findViewById(R.id.content_tv);
        // A missing goods or an empty or zero price shows blank: "0.00" shows "", "199" shows
        // "￥199".
        if (list.get(i).getGoods() == null
            || StringUtils.isEmpty(list.get(i).getGoods().getSell_price())
            || Double.parseDouble(list.get(i).getGoods().getSell_price()) == 0) {
            jiageTv.setText("");
        } else {
            jiageTv.setText("￥" + list.get(i).getGoods().getSell_price());
        }
        jiageTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.sp7));
        jiageTv.setTextColor(mContext.getResources().getColor(R.color.main_color));
        jiageTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        holder.jiageLv.addView(jiageLayout2);

        //参数
        holder.canshuLv.removeAllViews();
        // canshuLv is rebuilt from scratch, with one compare_blue cell per value of this entry's
        // list, in order.
        List<String> canshuList = list.get(i).getList();
        for (int j = 0; j < canshuList.size(); j++) {
            LinearLayout canshuLayout = (LinearLayout) LayoutInflater.from(mContext)
                .inflate(R.layout.item_goods_compare, holder.canshuLv, false);
            canshuLayout.setBackgroundColor(mContext.getResources().getColor(R.color.compare_blue));
            // Rows in sameItemIndex are handled specially only when at least two entries are
            // shown. For example, with sameItemIndex [1] and three entries, row 1 is skipped when
            // duplicatedHidden is set and drawn on white otherwise. With one entry, every row
            // stays blue.
            if (!Utility.isEmptyList(sameItemIndex) && sameItemIndex.contains(j)
                && list.size() > 1) {
                if (duplicatedHidden) {
                    continue;
                } else {
                    canshuLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                }

            }
            TextView contentTv = canshuLayout.findViewById(R.id.content_tv);
            contentTv.setText(canshuList.get(j));
            holder.canshuLv.addView(canshuLayout);
        }

        // Removal first asks for confirmation, then posts this entry's id. Only a status of 1
        // removes position i and reports through NullListener; any other status or a network error
        // leaves the list as it was. The dialog is shown on the application's current activity.
        holder.deleteLl.setOnClickListener((v) -> AlertDialog
            .newInstance("确定把该商品移出对比么？", () -> {
                HashMap params = new HashMap<>();
                params.put("id", list.get(i).getId());
                HttpUtils
                    .getDataFromServer(mContext, Request.Method.POST,
                        ServerUrl.APP_DEL_APP_COMPARE_GOODS, params,
                        JSONObject.class, response -> {
                            if (response.optInt("status") == 1) {
                                ToastUtils.showToast("删除成功", mContext);
                                list.remove(i);
                                if (list.size() > 0) {
                                    nullListener.onChange();
                                } else {
                                    nullListener.onNull();
                                }
                            }
                        }, error -> {

                        });
            }).show(AppApplication.getInstance().getCurretActivity()
                .getSupportFragmentManager()));

        return convertView;
    }

    /**
     * Holds one compare cell's views. The constructor fills them through ButterKnife, which uses
     * the matching ViewBinder.
     */
    static class ViewHolder {

        SimpleDraweeView logoIv;
        TextView titleTv;
        TextView subtitleTv;
        LinearLayout deleteLl;
        LinearLayout jiageLv;
        LinearLayout canshuLv;
        RelativeLayout rlGoodsCompareMainBlock;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
