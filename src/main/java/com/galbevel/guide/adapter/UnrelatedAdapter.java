/*
 * Shows a list of JSON records. Each row gives a start time, a num value and a goods name, plus a
 * button that opens a bottom operation dialog for that record's id. The dialog reports a position
 * back, and this adapter removes that entry from its list and refreshes. setList replaces the list
 * and addList appends to it. getList returns the same list object, so changes made outside appear
 * at the next refresh.
 */
package com.galbevel.guide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galbevel.guide.AppApplication;
import com.galbevel.guide.R;
import com.galbevel.guide.ui.dialog.BottomPopUpOperateDialog;
import com.galbevel.guide.utils.DateUtils;
import com.galbevel.guide.utils.Utility;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class UnrelatedAdapter extends BaseAdapter<UnrelatedAdapter.ViewHolder> {
    private Context mContext;
    private List<JSONObject> list = new ArrayList<>();

    public UnrelatedAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setList(List<JSONObject> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addList(List<JSONObject> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public List<JSONObject> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unrelated, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JSONObject json = list.get(position);
        // A null entry returns before any view is set.
        if (json == null)
            return;
        // starttime is read as seconds and scaled to milliseconds for Date, so 1 becomes 1000 ms.
        // A missing key gives 0, which formats as the epoch.
        holder.tvUnrelatedDatetime.setText(DateUtils.format(new Date(json.optLong("starttime") * 1000), "yyyy-MM-dd HH:mm"));
        holder.tvUnrelatedFootmark.setText(json.optString("num"));
        holder.tvUnrelatedGoodsName.setText(Utility.purify(json.optString("goods_name"), "无"));
        holder.llUnrelatedBtnSave.setOnClickListener(view -> {
            // The dialog is shown on the application's current activity rather than on mContext.
            FragmentActivity activity = AppApplication.getInstance().getCurretActivity();
            new BottomPopUpOperateDialog.Builder()
                    .setDialogData(activity, json.optString("id"), position, removePosition -> {
                        list.remove(removePosition);
                        notifyDataSetChanged();
                    })
                    .create()
                    .show(activity.getSupportFragmentManager(), "BottomPopUpOperateDialog");
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvUnrelatedDatetime;//时间

        TextView tvUnrelatedFootmark;//足迹

        TextView tvUnrelatedGoodsName;

        LinearLayout llUnrelatedBtnSave;//按钮

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
