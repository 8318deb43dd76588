/*
 * Lists Footer items as either date heading rows or goods rows, chosen by each Footer's type.
 * getItemViewType passes that type to onCreateViewHolder, which picks the title or the goods
 * layout, and onBindViewHolder casts the holder back by the same ITEM_HEADER test, so the two must
 * stay in step. setList replaces the list and addList appends to it, and each then refreshes all
 * rows. Tapping a goods row opens GoodsActivity for that goods id.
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
import com.galbevel.guide.constants.Constants;
import com.galbevel.guide.model.Footer;
import com.galbevel.guide.ui.activity.goods.GoodsActivity;
import com.galbevel.guide.utils.DateUtils;
import com.galbevel.guide.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FootmarkListAdapter extends BaseAdapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<Footer> list = new ArrayList<>();
    /**
     * Compared with Footer.getType(). Every other type value, including ITEM_CONTENT, gets the
     * goods layout.
     */
    public static int ITEM_HEADER = 1;
    public static int ITEM_CONTENT = 0;


    public FootmarkListAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<Footer> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    public void addList(List<Footer> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == ITEM_HEADER) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_footmark_title, viewGroup, false);
            return new TitleViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_footmark, viewGroup, false);
            return new ContentViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Footer footer = list.get(position);

        if (footer.getType() == ITEM_HEADER) {
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            // create_time is multiplied by 1000 because Date takes milliseconds. A time on the
            // current calendar day shows 今天, and any other day shows its date as yyyy/MM/dd.
            long time = footer.getCreate_time() * 1000;
            String date_str = "";
            if (DateUtils.isSameDay(new Date(time), new Date())) {
                date_str = "今天";
            } else {
                date_str = DateUtils.format(new Date(time), "yyyy/MM/dd");
            }
            viewHolder.titleTv.setText(date_str);
        } else {
            ContentViewHolder viewHolder = (ContentViewHolder) holder;
            // The string Utils.getThumb returns for img and GOODS_THUMB_IMAGE_TYPE is parsed as
            // the image Uri.
            viewHolder.sdvFootmarkGoodsLogo.setImageURI(Uri.parse(Utils.getThumb(footer.getImg(), Constants.GOODS_THUMB_IMAGE_TYPE)));
            viewHolder.tvFootmarkGoodsTitle.setText(footer.getName());
            viewHolder.tvFootmarkGoodsSubtitle.setText(footer.getSubtitle());

            // A new listener is set on every bind, so a reused holder opens the goods of the
            // Footer now shown rather than one bound earlier. goods_id is sent as a string.
            viewHolder.baseLl.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, GoodsActivity.class);
                intent.putExtra("goods_id", "" + footer.getGoods_id());
                mContext.startActivity(intent);
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The Footer's type is returned unchanged, so it is exactly the view type that
        // onCreateViewHolder receives.
        return list.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {

        TextView titleTv;

        TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ContentViewHolder extends RecyclerView.ViewHolder {

        LinearLayout baseLl;
        SimpleDraweeView sdvFootmarkGoodsLogo;
        TextView tvFootmarkGoodsTitle;
        TextView tvFootmarkGoodsSubtitle;

        ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
