/*
 * Shows customer guidance records, each a JSONObject, as rows with a start date, an elapsed time
 * and a background that alternates by row. setList replaces the list and addList appends to it,
 * and each then refreshes all rows. onBindViewHolder reads the starttime and endtime fields of the
 * record at its position.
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

import com.galbevel.guide.R;
import com.galbevel.guide.utils.DateUtils;
import com.galbevel.guide.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class CustomerGuidanceAdapter extends BaseAdapter<CustomerGuidanceAdapter.ViewHolder> {

    /**
     * After setList this is the caller's own list object, so addList grows that list too.
     */
    private List<JSONObject> list = new ArrayList<>();
    private Context mContext;

    public CustomerGuidanceAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<JSONObject> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addList(List<JSONObject> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_customer_guidance, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        // optString gives an empty string for a missing key. A value that is present but not a
        // whole number makes Long.valueOf throw NumberFormatException.
        String startTime = list.get(position).optString("starttime");

        // starttime is in seconds since the epoch and is multiplied by 1000 because Date takes
        // milliseconds. A missing or null start time shows "未知".
        viewHolder.tvCustomerGuideStarttime.setText(StringUtils.isEntireNotEmpty(startTime) ? DateUtils.format(new Date(Long.valueOf(startTime) * 1000), "yyyy-MM-dd") : "未知");

        String endTime = list.get(position).optString("endtime");
        // A missing or null start or end time shows "未知" in place of a duration.
        if (!StringUtils.isEntireNotEmpty(endTime) || !StringUtils.isEntireNotEmpty(startTime)) {
            viewHolder.tvCustomerGuideElapsetime.setText("未知");
        } else {
            // Duration in seconds. An end before the start gives a negative value, which shows 未知
            // below.
            long s = Long.valueOf(endTime) - Long.valueOf(startTime);


            if (s < 0) {
                viewHolder.tvCustomerGuideElapsetime.setText("未知");
            } else {
                // Splits the seconds into hours, minutes and leftover seconds; hours and minutes
                // are appended only when nonzero, and seconds always are. For s = 3725: h = 1, s1
                // = 125, m = 2, s2 = 5, giving 1时2分5秒. For s = 3600 it gives 1时0秒, and for 0 it
                // gives 0秒.
                long h = s / 3600;
                long s1 = s - h * 3600;
                long m = s1 / 60;
                long s2 = s1 % 60;

                StringBuilder builder = new StringBuilder();
                if (h > 0) {
                    builder.append(h + "时");
                }
                if (m > 0) {
                    builder.append(m + "分");
                }
                builder.append(s2 + "秒");

                viewHolder.tvCustomerGuideElapsetime.setText(builder.toString());
            }

        }

        // Odd positions get gray and even ones white. Both branches set the color because holders
        // are reused, and a reused gray row would otherwise keep its gray.
        if (position%2 == 1){
            viewHolder.llCustomerGuidanceRowspan.setBackgroundColor(mContext.getResources().getColor(R.color.button_bg_gray));
        }else {
            viewHolder.llCustomerGuidanceRowspan.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCustomerGuideStarttime;
        TextView tvCustomerGuideElapsetime;
        LinearLayout llCustomerGuidanceRowspan;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
