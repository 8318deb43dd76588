/*
 * Backs a RecyclerView of customer tags. setList swaps in a list of JSON objects and redraws
 * everything. Each row is inflated from item_customer_tag and shows its object's title. The list
 * is kept by reference, not copied, so later changes to it by the caller show up on the next
 * redraw.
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Shows a customer's tags, held as JSON objects, by their "title".
 */
public class CustomerTagAdapter extends BaseAdapter<CustomerTagAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 before any setList call. It must never be null, because
     * getItemCount calls size on it.
     */
    private List<JSONObject> list = new ArrayList<>();

    public CustomerTagAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setList(List<JSONObject> list) {
        this.list = list;
        // Rebinds every visible row, since there is no per-item change information.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_customer_tag, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // optString gives an empty default when title is missing, so such a row shows no text
        // instead of throwing.
        viewHolder.tvCustomerTagTitle.setText(list.get(position).optString("title"));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCustomerTagTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills tvCustomerTagTitle through the view binder for this holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
