/*
 * Lays out goods types in a RecyclerView as heading rows and two-slot rows: each list entry fills
 * the left slot, and its optional getRightGt entry fills the right slot. getItemViewType returns
 * the entry's level; onCreateViewHolder inflates the heading layout for TITLE_VIEW and the
 * two-slot layout for anything else, and onBindViewHolder fills whichever holder class it
 * receives. Tapping a filled slot shows a GoodsTypeDialog for that entry on the current activity,
 * which is obtained through AppApplication.
 */
package com.galbevel.guide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galbevel.guide.AppApplication;
import com.galbevel.guide.R;
import com.galbevel.guide.model.GoodsType;
import com.galbevel.guide.net.ServerUrl;
import com.galbevel.guide.ui.dialog.GoodsTypeDialog;
import com.galbevel.guide.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsTypeAdapter extends BaseAdapter<RecyclerView.ViewHolder> {
    /**
     * These view-type values are compared against each entry's level. Only TITLE_VIEW is checked
     * in onCreateViewHolder, so any level other than 0 gets the item layout.
     */
    public static int ITEM_VIEW = 1;
    public static int TITLE_VIEW = 0;
    public List<GoodsType> list = new ArrayList<>();
    public Context mContext;

    public GoodsTypeAdapter(Context mContext) {
        this.mContext = mContext;
    }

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
        if (viewType == TITLE_VIEW) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_goods_type_subtitle, parent, false);
            return new TitleViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_goods_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            viewHolder.titleTv.setText(list.get(position).getName());
        }
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The stored image value is appended to ServerUrl.IMAGE_SERVER to build the address
            // handed to FrescoUtils, requesting a 400 by 400 thumbnail.
            FrescoUtils.showThumb(viewHolder.logoIv, ServerUrl.IMAGE_SERVER + list.get(position).getImg(),
                    400, 400);
            viewHolder.titleTv.setText(list.get(position).getName());
            viewHolder.leftLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click reads list.get(position) when the tap happens, not when the row
                    // was bound, so it uses whatever entry sits at that position at that moment.
                    GoodsTypeDialog.newInstance(list.get(position)).show(AppApplication.getInstance().getCurretActivity().getSupportFragmentManager());
                }
            });

            // When there is no right entry, the right slot is set to INVISIBLE, which hides it but
            // keeps its space in the layout.
            if (list.get(position).getRightGt() != null) {
                FrescoUtils.showThumb(viewHolder.logoIv2, ServerUrl.IMAGE_SERVER + list.get(position).getRightGt().getImg(),
                        400, 400);
                viewHolder.titleTv2.setText(list.get(position).getRightGt().getName());

                viewHolder.rightLl.setVisibility(View.VISIBLE);
                viewHolder.rightLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GoodsTypeDialog.newInstance(list.get(position).getRightGt()).show(AppApplication.getInstance().getCurretActivity().getSupportFragmentManager());
                    }
                });
            } else {
                viewHolder.rightLl.setVisibility(View.INVISIBLE);
                // A no-op listener replaces any listener that a recycled holder may still carry
                // from an earlier row with a right entry, so taps on the hidden slot do nothing.
                viewHolder.rightLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //do nothing
                    }
                });
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        // The level is the view type, so a level equal to TITLE_VIEW produces a heading row.
        return list.get(position).getLevel();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout baseLl;
        LinearLayout rightLl;
        TextView titleTv2;
        com.facebook.drawee.view.SimpleDraweeView logoIv2;
        LinearLayout leftLl;
        SimpleDraweeView logoIv;
        TextView titleTv;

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

}
