/*
 * Shows customers in a RecyclerView, with one of two behaviors chosen by the constructor. With the
 * one-argument constructor, tapping a row opens that customer's detail screen. The three-argument
 * constructor turns on select mode: a tap asks for confirmation, posts a request that links the
 * given guide record to the tapped customer, and reports success through onChangeListener. setList
 * swaps the backing list and addList appends to it; each then refreshes the whole list.
 */
package com.galbevel.guide.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.galbevel.guide.AppApplication;
import com.galbevel.guide.R;
import com.galbevel.guide.constants.Constants;
import com.galbevel.guide.model.Customer;
import com.galbevel.guide.net.ServerUrl;
import com.galbevel.guide.ui.activity.customer.CustomerActivity;
import com.galbevel.guide.ui.dialog.AlertDialog;
import com.galbevel.guide.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class CustomerAdapter extends BaseAdapter<CustomerAdapter.ViewHolder> {

    private List<Customer> list = new ArrayList<>();
    private Context mContext;
    /**
     * True only with the three-argument constructor, which is also the only one that sets
     * mSelectGuideId and mChangeListener for select-mode code to use.
     */
    private boolean mSelectMode;
    private String mSelectGuideId;
    private onChangeListener mChangeListener;

    public CustomerAdapter(Context mContext) {
        this.mContext = mContext;
        this.mSelectMode = false;
    }

    public CustomerAdapter(Context mContext, String mSelectGuideId, onChangeListener mChangeListener) {
        this.mContext = mContext;
        this.mSelectMode = true;
        this.mSelectGuideId = mSelectGuideId;
        this.mChangeListener = mChangeListener;
    }

    public List<Customer> getList() {
        return list;
    }

    public void setList(List<Customer> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to whatever list setList last gave, so that list must accept additions.
     */
    public void addList(List<Customer> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_customer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null entry returns without touching the holder, which keeps what it was last bound
        // with.
        Customer customer = list.get(position);
        if (customer != null) {
            // Any sex value other than CUSTOMER_MALE, including null, gets the female icon,
            // because equals is called on the constant.
            if (Constants.CUSTOMER_MALE.equals(customer.getSex())) {
                holder.ivCustomerIcon
                    .setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_round_male));
            } else {
                holder.ivCustomerIcon.setImageDrawable(
                    mContext.getResources().getDrawable(R.drawable.icon_round_female));
            }

            holder.tvCustomerName.setText(customer.getName());
            holder.tvCustomerPhone.setText(customer.getPhone());
            holder.tvCustomerGuideTime.setText("导购时间: " + customer.getCreatetime());
            holder.tvCustomerViewCount.setText("导购次数: " + customer.getNum());
            // The listener captures this customer, so a tap acts on the entry bound here.
            holder.rlCustomerDetail.setOnClickListener(view -> {
                if (mSelectMode) {
                    AlertDialog.newInstance("确定要把导购记录关联给这个用户？", () -> {
                        HashMap map = new HashMap<>();
                        map.put("shopno", AppApplication.getShopNo());
                        map.put("guide_id", mSelectGuideId);
                        map.put("userid", customer.getId());
                        map.put("type", "3");
                        // The request sends the shop number, the guide id, the customer id and
                        // type "3". A status other than 1 shows the server's msg and stops;
                        // success calls onChange before its toast; a network error shows a
                        // no-network toast.
                        HttpUtils.getDataFromServer(mContext, Request.Method.POST, ServerUrl.APP_ADD_NEW_USER, map, JSONObject.class,
                            response -> {
                                if (response.optInt("status") != 1) {
                                    showToast(response.optString("msg"));
                                    return;
                                }
                                mChangeListener.onChange();
                                showToast("关联成功");
                            }, error -> {
                                showToast("当前无网络");
                            });
                    }).show(AppApplication.getInstance().getCurretActivity().getSupportFragmentManager());
                } else {
                    Intent intent = new Intent(mContext, CustomerActivity.class);
                    intent.putExtra("customerId", customer.getId());
                    mContext.startActivity(intent);
                }
            });


            //标签
            String[] tag = list.get(position).getTag();
            // All tags are hidden first because a recycled holder may still show another
            // customer's tags. Then one view is shown per tag, up to three. For example, a
            // two-element array shows tag1 and tag2 and leaves tag3 gone; tags beyond the third
            // are ignored.
            holder.tag1Tv.setVisibility(View.GONE);
            holder.tag2Tv.setVisibility(View.GONE);
            holder.tag3Tv.setVisibility(View.GONE);
            if (tag != null && tag.length > 0) {
                holder.tag1Tv.setVisibility(View.VISIBLE);
                holder.tag1Tv.setText(tag[0]);
            }
            if (tag != null && tag.length > 1) {
                holder.tag2Tv.setVisibility(View.VISIBLE);
                holder.tag2Tv.setText(tag[1]);
            }
            if (tag != null && tag.length > 2) {
                holder.tag3Tv.setVisibility(View.VISIBLE);
                holder.tag3Tv.setText(tag[2]);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlCustomerDetail;
        ImageView ivCustomerIcon;
        TextView tvCustomerName;
        TextView tvCustomerPhone;
        TextView tvCustomerGuideTime;
        TextView tvCustomerViewCount;
        TextView tag1Tv;
        TextView tag2Tv;
        TextView tag3Tv;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public interface onChangeListener {
        void onChange();
    }
}
