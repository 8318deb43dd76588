/*
 * Lists a customer's footmarks in a RecyclerView, one JSONObject per row. onBindViewHolder reads
 * img, name, market_price and goods_id by key and shows the image, title and price. It also makes
 * the row open the goods screen for that goods_id. setList replaces the backing list and addList
 * appends to it.
 */
package com.galbevel.guide.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galbevel.guide.R;
import com.galbevel.guide.ui.activity.goods.GoodsActivity;
import com.galbevel.guide.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CustomerFootmarkAdapter extends BaseAdapter<CustomerFootmarkAdapter.ViewHolder> {

    /**
     * Raw JSON rows. The opt lookups mean a missing key yields an empty string or the given
     * default rather than an exception.
     */
    private List<JSONObject> list = new ArrayList<>();
    private Context mContext;

    public CustomerFootmarkAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setList(List<JSONObject> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list setList last gave, so that list must accept additions.
     */
    public void addList(List<JSONObject> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_customer_footmark, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final JSONObject footmark = list.get(position);
        if (footmark == null) {
            return;
        }

        String img = footmark.optString("img");
        // Without an image URL, the default drawable is set as the background and the image of the
        // row's earlier item is cleared.
        if (StringUtils.notEmpty(img)) {
            holder.sdvFootmarkGoodsLogo.setImageURI(Uri.parse(img));
        } else {
            holder.sdvFootmarkGoodsLogo.setBackgroundResource(R.drawable.img_default);
            holder.sdvFootmarkGoodsLogo.setImageURI((Uri) null);
        }
        String name = footmark.optString("name");
        // An empty or missing name leaves the title as the holder last showed it.
        if (StringUtils.notEmpty(name)) {
            holder.tvFootmarkGoodsTitle.setText(name);
        }
        String price = footmark.optString("market_price");
        // An empty, zero, null or non-numeric market_price shows a bare "￥": "0" shows "￥", "88.5"
        // shows "￥88.5".
        if (footmark.optDouble("market_price", 0) == 0) {
            holder.tvFootmarkGoodsPrice.setText("￥");
        } else {
            holder.tvFootmarkGoodsPrice.setText("￥" + price);
        }
        // goods_id is read at tap time; a missing key passes an empty string to GoodsActivity.
        holder.llFootmarkGoodsSection.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, GoodsActivity.class);
            intent.putExtra("goods_id", footmark.optString("goods_id"));
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds one footmark row's views, filled by ButterKnife through the matching ViewBinder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView sdvFootmarkGoodsLogo;
        TextView tvFootmarkGoodsTitle;
        TextView tvFootmarkGoodsPrice;
        LinearLayout llFootmarkGoodsSection;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
