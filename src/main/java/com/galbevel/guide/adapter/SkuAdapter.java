/*
 * Shows the options of one SKU kind as clickable text chips inside a row of SkuListAdapter. Each
 * chip is drawn one of three ways. It is white and bold on the select frame when it is the kind's
 * selected item. It is dark grey when some other kind has a selection that none of this option's
 * Sku entries match. Otherwise it is black. A click on an unselected chip stores it as the kind's
 * selection, passes the position to the listener and refreshes the whole parent adapter, so chips
 * in every row are restyled. setSkuKindList must be called before the adapter is attached, because
 * counting and binding read skuKindList directly.
 */
package com.galbevel.guide.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galbevel.guide.R;
import com.galbevel.guide.listener.SkuSelectListener;
import com.galbevel.guide.model.Sku;
import com.galbevel.guide.model.SkuKindList;

public class SkuAdapter extends BaseAdapter<SkuAdapter.ViewHolder> {

    public Context mContext;
    private SkuSelectListener listener;

    public void setListener(SkuSelectListener listener){
        this.listener = listener;
    }

    public SkuKindList skuKindList;
    private SkuListAdapter parentAdapter;

    public SkuAdapter(Context mContext, SkuListAdapter parentAdapter) {
        this.mContext = mContext;
        this.parentAdapter = parentAdapter;
    }

    public void setSkuKindList(SkuKindList skuKindList) {
        this.skuKindList = skuKindList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sku, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.nameTv.setText(skuKindList.getList().get(position).getText());
        // Selection is matched by option text, not by object identity, so any option whose text
        // equals the selected item's text is drawn as selected.
        if (skuKindList.getSelectItem() != null && skuKindList.getSelectItem().getText().equals(skuKindList.getList().get(position).getText())) {
            holder.nameTv.setBackgroundResource(R.drawable.frame_sku_select);
            holder.nameTv.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.nameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            // Starts as available, so with no selections in the other kinds every unselected chip
            // is shown in black.
            boolean hasSku = true;
            //判断其他的是否选择
            for (SkuKindList otherKind:parentAdapter.list){
                // Compares by reference to skip the kind this adapter is showing.
                if (skuKindList == otherKind)continue;
                if (otherKind.getSelectItem()!=null){
                    hasSku = false;
                    for (Sku sku:skuKindList.getList().get(position).getSkuList()){
                        // Example: this chip is Red and the Size kind has M selected. Red stays
                        // available only if one of its Sku entries has a map entry under the key
                        // Size whose text is M.
                        if (sku.getSkuItemMap().containsKey(otherKind.getSelectItem().getName()) && sku.getSkuItemMap().get(otherKind.getSelectItem().getName()).getText().equals(otherKind.getSelectItem().getText())){
                            hasSku = true;
                            break;
                        }
                    }
                    // One kind with no matching Sku is enough to grey the chip, so the scan stops
                    // there.
                    if (!hasSku)break;
                }
            }
            if (hasSku){
                holder.nameTv.setBackgroundResource(R.drawable.frame_sku_unselect);
                holder.nameTv.setTextColor(mContext.getResources().getColor(R.color.black2));
                holder.nameTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }else {
                holder.nameTv.setBackgroundResource(R.drawable.frame_sku_unselect);
                holder.nameTv.setTextColor(mContext.getResources().getColor(R.color.darkgrey));
                holder.nameTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

        }
        holder.nameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the chip that is already selected does nothing. position is the value
                // captured when this chip was bound.
                if (skuKindList.getSelectItem() == null || !skuKindList.getSelectItem().getText().equals(skuKindList.getList().get(position).getText())) {
                    skuKindList.setSelectItem(skuKindList.getList().get(position));
                    if (listener!=null){
                        listener.onSkuItemSelect(position);
                    }

                    // Refreshing the parent rebinds every row with a fresh child adapter, so
                    // availability is worked out again across all kinds.
                    parentAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return skuKindList.getList().size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameTv;

        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills nameTv through SkuAdapter$ViewHolder$$ViewBinder.
            ButterKnife.bind(this, itemView);
        }
    }
}
