/*
 * Lists Parameter items one per row, showing each one's name and value in two text views. setList
 * replaces the list and addList appends to it, and each then refreshes all rows. getItemCount is
 * the list size.
 */
package com.galbevel.guide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galbevel.guide.R;
import com.galbevel.guide.model.Parameter;

import java.util.ArrayList;
import java.util.List;

public class GoodsCanshuAdapter extends BaseAdapter<GoodsCanshuAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Starts empty, so no rows show before setList. After setList it is the caller's own list,
     * which addList then grows, and a null list makes getItemCount throw.
     */
    private List<Parameter> list = new ArrayList<>();

    public GoodsCanshuAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<Parameter> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addList(List<Parameter> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_goods_canshu, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        viewHolder.nameTv.setText(list.get(i).getName());
        viewHolder.contentTv.setText(list.get(i).getValue());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameTv;
        TextView contentTv;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
