/*
 * Shows a flat list of goods types in a RecyclerView, drawing each entry either as a
 * picture-and-name row or as a plain heading, depending on the entry's level. getItemViewType
 * passes the level to onCreateViewHolder, which inflates the matching layout, and onBindViewHolder
 * then fills the holder according to its class. Tapping a picture row starts GoodsListActivity
 * with the type's id under the "id" extra, then notifies the optional listener registered through
 * setListener.
 */
package com.galbevel.guide.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galbevel.guide.R;
import com.galbevel.guide.model.GoodsType;
import com.galbevel.guide.ui.activity.goods.GoodsListActivity;
import com.galbevel.guide.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsType2Adapter extends BaseAdapter<RecyclerView.ViewHolder> {
    public List<GoodsType> list = new ArrayList<>();
    public Context mContext;

    private onItemClickListener listener;

    public GoodsType2Adapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so later addList calls append into
     * that same list.
     */
    public void setList(List<GoodsType> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addList(List<GoodsType> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only level 1 gets the picture row; every other level, including 0 or any unexpected
        // value, falls through to the heading layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_goods_type2, parent, false);
            return new ViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_goods_type2_subtitle, parent, false);
        return new TitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        GoodsType goodsType = list.get(position);
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            FrescoUtils.showThumb(viewHolder.sdvLogo, goodsType.getImg(),
                    400, 400);
            viewHolder.tvTitle.setText(goodsType.getName());

            // The lambda captures the goodsType read during this bind, so a tap always acts on the
            // entry that was bound, even if the list changes afterwards.
            viewHolder.llGoodsType.setOnClickListener(view -> {
                Intent intent =
                        new Intent(mContext, GoodsListActivity.class);
                intent.putExtra("id",goodsType.getId());
                mContext.startActivity(intent);
                // The listener is optional, and it runs only after the activity has been started.
                if (listener!=null){
                    listener.setOnItemClick();
                }
            });
        } else if (holder instanceof TitleViewHolder) {
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            viewHolder.titleTv.setText(goodsType.getName());

        }

    }

    @Override
    public int getItemViewType(int position) {
        // The level doubles as the view type, so it must agree with the level 1 check in
        // onCreateViewHolder.
        return list.get(position).getLevel();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvLogo;
        TextView tvTitle;
        LinearLayout llGoodsType;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;

        TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setListener(onItemClickListener listener){
        this.listener=listener;
    }
    public interface onItemClickListener {
        void setOnItemClick();
    }

}
