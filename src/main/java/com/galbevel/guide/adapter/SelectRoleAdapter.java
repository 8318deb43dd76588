/*
 * Shows OrgVO entries as selectable cards. Tapping a card clears the select flag on every entry in
 * the list, sets it on the tapped one and redraws all rows. onBindViewHolder styles each card from
 * that flag: a blue card with no shadow when selected, and a white card with a grey shadow
 * otherwise. It then fills in the avatar, the name and the code.
 */
package com.galbevel.guide.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galbevel.guide.R;
import com.galbevel.guide.model.vo.OrgVO;
import com.galbevel.guide.utils.DensityUtil;
import com.galbevel.guide.utils.StringUtils;
import com.galbevel.guide.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SelectRoleAdapter extends BaseAdapter<SelectRoleAdapter.ViewHolder> {
    private List<OrgVO> list = new ArrayList<>();


    /**
     * The caller's list is kept by reference, so the select flags written by taps end up in the
     * caller's own OrgVO objects.
     */
    public void setList(List<OrgVO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select_role, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, int position) {
        // Both branches set the background, all three shadow settings, the job label's background
        // and colour, the name colour and the icon, so a recycled holder never keeps the other
        // state's styling.
        if (list.get(position).isSelect()) {
            holder.backLl.setBackgroundResource(R.drawable.round10dp_blue);
            holder.shadow.getShadowConfig().setBlurRadius(0f);
            holder.shadow.getShadowConfig().setYOffset(0f);
            holder.shadow.getShadowConfig().setShadowColorRes(R.color.noneColor);
            holder.jobTv.setBackgroundResource(R.drawable.background_tag_5dp_grey);
            holder.jobTv.setTextColor(mContext.getResources().getColor(R.color.blue,null));
            holder.nameTv.setTextColor(mContext.getResources().getColor(R.color.white,null));
            holder.selectIv.setImageResource(R.drawable.icon_radio_select);
        } else {
            holder.backLl.setBackgroundResource(R.drawable.round10dp_white);
            holder.shadow.getShadowConfig().setShadowColorRes(R.color.grey);
            holder.shadow.getShadowConfig().setBlurRadius(DensityUtil.dip2px(mContext, 5));
            holder.shadow.getShadowConfig().setYOffset(DensityUtil.dip2px(mContext, 5));
            holder.jobTv.setBackgroundResource(R.drawable.frame2dp_blue);
            holder.jobTv.setTextColor(mContext.getResources().getColor(R.color.blue,null));
            holder.nameTv.setTextColor(mContext.getResources().getColor(R.color.textColor,null));
            holder.selectIv.setImageResource(R.drawable.icon_radio_unselect);
        }
        // An empty image value sets Uri.EMPTY, so a recycled avatar does not keep the previous
        // row's picture; any other value goes through Utils.checkUrl before it is parsed.
        if(StringUtils.isEmpty(list.get(position).getUserImage())){
            holder.avatarSv.setImageURI(Uri.EMPTY);
        }else{
            holder.avatarSv.setImageURI(Uri.parse(Utils.checkUrl(list.get(position).getUserImage())));
        }
        holder.nameTv.setText(list.get(position).getName());
        // Visibility is set on every bind, so the job label is shown whatever state a recycled
        // holder was left in.
        holder.jobTv.setVisibility(View.VISIBLE);
        holder.jobTv.setText(list.get(position).getCode());
        // The listener clears every entry's flag before setting the tapped one, so exactly one
        // entry is selected after a tap. notifyDataSetChanged then restyles all rows, because the
        // previously selected card could be at any position.
        holder.backLl.setOnClickListener(view -> {
            for(OrgVO orgVO:list){
                orgVO.setSelect(false);
            }
            list.get(position).setSelect(true);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView avatarSv;
        TextView nameTv;
        TextView jobTv;
        ImageView selectIv;
        LinearLayout backLl;
        cn.enjoytoday.shadow.ShadowLayout shadow;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
