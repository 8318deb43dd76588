/*
 * Lists notices in a RecyclerView, mixing section headers with notice rows according to each
 * Notice's type. getItemViewType returns that type; onCreateViewHolder inflates the header layout
 * for ITEM_HEADER and the notice layout for any other value. onBindViewHolder either sets the
 * header label from isLatest or fills the title, the date and the content.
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
import com.galbevel.guide.model.Notice;
import com.galbevel.guide.utils.DateUtils;
import com.galbevel.guide.utils.Utility;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NoticeAdapter extends BaseAdapter<RecyclerView.ViewHolder> {
    public static int ITEM_HEADER = 1;
    public static int ITEM_CONTENT = 0;
    private List<Notice> list = new ArrayList<>();
    private Context mContext;

    public NoticeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setList(List<Notice> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addList(List<Notice> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_HEADER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_notice_title, parent, false);
            return new TitleViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notice, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        Notice notice = list.get(position);
        // The branch is chosen from the notice's type rather than from the holder's class, so the
        // cast relies on onCreateViewHolder having mapped the same type to the same holder.
        if (notice.getType() == ITEM_HEADER) {
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            String message = "";
            // isLatest picks the header label: the latest-messages text when true, and the
            // over-a-week-ago text otherwise.
            if (notice.isLatest()) {
                message = "最新消息";
            } else {
                message = "一周前消息";
            }
            viewHolder.titleTv.setText(message);
        } else {
            ContentViewHolder viewHolder = (ContentViewHolder) holder;
            viewHolder.tvNoticeTitle.setText(Utility.purify(notice.getTitle()));

            // createtime is parsed as whole seconds and multiplied by 1000 to get the milliseconds
            // Date expects; for example, "86400" becomes 86400000 ms before being formatted as
            // yyyy/MM/dd. A null or non-numeric string makes parseLong throw.
            viewHolder.tvNoticeTime.setText(DateUtils.format(new Date(Long.parseLong(notice.getCreatetime()) * 1000), "yyyy/MM/dd"));
            viewHolder.tvNoticeContent.setText(Utility.purify(notice.getContent()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The Notice type is also the view type, which ties ITEM_HEADER and ITEM_CONTENT to the
        // values stored on each notice.
        return list.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView tvNoticeTitle;
        TextView tvNoticeTime;
        TextView tvNoticeContent;

        public ContentViewHolder(View view) {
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
