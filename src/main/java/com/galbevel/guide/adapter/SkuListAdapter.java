/*
 * Lists SKU kinds as rows. Each row shows the kind's name, its current choice and a nested
 * flow-laid RecyclerView driven by a new SkuAdapter. Each SkuAdapter reads this adapter's public
 * list to decide which options are still available, and calls notifyDataSetChanged here after a
 * click. When a child reports a pick, this adapter records it for that row and clears the
 * selection of any other kind whose selected item has no Sku matching the new pick. It then
 * forwards the option index to its own listener. getSelectList and hasSelectSku let callers read
 * the chosen items and check whether every kind has one.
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
import com.galbevel.guide.listener.SkuSelectListener;
import com.galbevel.guide.model.Sku;
import com.galbevel.guide.model.SkuItem;
import com.galbevel.guide.model.SkuKindList;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.NestedRecyclerView;
import com.library.flowlayout.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SkuListAdapter extends BaseAdapter<SkuListAdapter.ViewHolder> {

    public Context mContext;

    /**
     * Public because SkuAdapter walks it to check other kinds' selections. setList swaps the
     * reference, while addList appends to it.
     */
    public List<SkuKindList> list = new ArrayList<>();

    public void setListener(SkuSelectListener listener) {
        this.listener = listener;
    }

    private SkuSelectListener listener;

    public SkuListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setList(List<SkuKindList> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Keeps the order of list and skips kinds with no selection, so an empty list gives an empty
     * result.
     */
    public List<SkuItem> getSelectList() {
        List<SkuItem> skuItems = new ArrayList<>();
        for (SkuKindList skuKindList : list)
            if (skuKindList.getSelectItem() != null)
                skuItems.add(skuKindList.getSelectItem());
        return skuItems;
    }

    /**
     * Gives true for an empty list, because the loop never runs.
     */
    public boolean hasSelectSku() {
        boolean hasSku = true;
        for (SkuKindList skuKindList : list) {
            if (skuKindList.getSelectItem() == null) {
                hasSku = false;
                break;
            }
        }
        return hasSku;
    }

    public void addList(List<SkuKindList> list) {
        // Appends to the very list object last passed to setList, so the caller's list grows too.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sku_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Each kind needs at least one option, because the row title is the first option's name.
        holder.nameTv.setText(list.get(position).getList().get(0).getName());
        // Cleared first so a recycled holder doesn't keep the previous row's caption when no item
        // has its isSelect flag set.
        holder.selectTv.setText("");
        for(SkuItem skuItem:list.get(position).getList()){
            if (skuItem.isSelect()){
                holder.selectTv.setText(skuItem.getText());
                break;
            }
        }

        // The tag marks a holder whose RecyclerView already has the spacing decoration, so
        // rebinding a recycled holder doesn't stack a second one and double the gaps.
        if (holder.itemView.getTag() == null){
            holder.listView.addItemDecoration(new SpaceItemDecoration(mContext.getResources().getDimensionPixelSize(R.dimen.dp5)));
            holder.itemView.setTag("item");
        }
        holder.listView.setLayoutManager(new FlowLayoutManager());
        // A new child adapter and layout manager are made on every bind, which is what lets a
        // parent notifyDataSetChanged restyle all chips.
        SkuAdapter skuAdapter = new SkuAdapter(mContext, this);
        skuAdapter.setSkuKindList(list.get(position));
        skuAdapter.setListener(new SkuSelectListener() {
            @Override
            public void onSkuItemSelect(int index) {
                // index is the option's position within this row's kind.
                list.get(position).setSelectItem(list.get(position).getList().get(index));
                //清除与当前选择不匹配的其他选项
                for(int i = 0 ;i < list.size(); i++){
                    if (i != position && list.get(i).getSelectItem()!=null){
                        boolean hasSku = false;
                        for (Sku sku:list.get(i).getSelectItem().getSkuList()){
                            // Example: the new pick is Color Red and the Size kind holds M. M is
                            // kept only if some Sku listed under M maps the key Color to text Red.
                            // Otherwise the Size selection is set to null.
                            if (sku.getSkuItemMap().containsKey(list.get(position).getSelectItem().getName()) && sku.getSkuItemMap().get(list.get(position).getSelectItem().getName()).getText().equals(list.get(position).getSelectItem().getText())){
                                hasSku = true;
                                break;
                            }
                        }
                        if (!hasSku)list.get(i).setSelectItem(null);
                    }

                }
                if (listener!=null){
                    // Forwards the option index inside the clicked kind, not the row position.
                    listener.onSkuItemSelect(index);
                }
            }
        });
        holder.listView.setAdapter(skuAdapter);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameTv;

        TextView selectTv;

        NestedRecyclerView listView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
