/*
 * Shows goods two per row: row i binds list item 2i to the left half and item 2i+1 to the right
 * half. getItemCount rounds the item count up to whole rows, so with an odd count the last row has
 * only a left goods and its right half is hidden. setList replaces the list and addList appends to
 * it, and each then refreshes all rows. Tapping either half opens GoodsActivity with that goods'
 * id.
 */
package com.galbevel.guide.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.galbevel.guide.constants.Constants;
import com.galbevel.guide.model.Goods2;
import com.galbevel.guide.ui.activity.goods.GoodsActivity;
import com.galbevel.guide.utils.StringUtils;
import com.galbevel.guide.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class Goods2Adapter extends BaseAdapter<Goods2Adapter.ViewHolder> {

    private Context mContext;
    /**
     * After setList this is the caller's own list object, so addList grows that list too.
     */
    private List<Goods2> list = new ArrayList<>();

    public Goods2Adapter(Context context) {
        mContext = context;
    }

    public void setList(List<Goods2> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addList(List<Goods2> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_two_goods, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        // each row shows two goods: left at 2*i, right at 2*i+1
        i*=2;
        Goods2 goods = list.get(i);
        viewHolder.logoIv.setImageURI(Uri.parse(Utils.getThumb(goods.getCover(), Constants.GOODS_LIST_IMAGE_TYPE)));

        // An empty price, or one that parses to 0 such as 0.00, leaves the price blank; any other
        // price is shown as its raw text after the ￥ sign. A non-numeric price makes parseDouble
        // throw NumberFormatException.
        if (StringUtils.isEmpty(goods.getSell_price()) || Double.parseDouble(goods.getSell_price()) ==0) {
            viewHolder.priceTv.setText("");
        } else  {
            viewHolder.priceTv.setText("￥" + goods.getSell_price());
        }

        viewHolder.subtitleTv.setText(goods.getSubtitle());
        viewHolder.titleTv.setText(goods.getTitle());

        // Both visibilities are set because holders are reused and would otherwise keep the
        // previous goods' state.
        if (goods.isRexiao()){
            viewHolder.rexiaoIv.setVisibility(View.VISIBLE);
        }else {
            viewHolder.rexiaoIv.setVisibility(View.GONE);
        }

        viewHolder.llLeft.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, GoodsActivity.class);
            intent.putExtra("goods_id", goods.getGoods_id());
            mContext.startActivity(intent);
        });

        // With 5 items the last row is i = 2, so the left index is 4 and index 5 is past the end,
        // which sends control to the else branch.
        if (i+1 < list.size()) {
            Goods2 goods2 = list.get(i + 1);
            if (goods2.isRexiao()) {
                viewHolder.rexiaoIv3.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rexiaoIv3.setVisibility(View.GONE);
            }
            viewHolder.llRight.setVisibility(View.VISIBLE);
            String logo = Utils.getThumb(goods2.getCover(), Constants.GOODS_LIST_IMAGE_TYPE);
            viewHolder.logoIv3.setImageURI(Uri.parse(logo));
            if (StringUtils.isEmpty(goods2.getSell_price()) || Double.parseDouble(goods2.getSell_price()) ==0) {
                viewHolder.priceTv3.setText("");
            } else {
                viewHolder.priceTv3.setText("￥" + goods2.getSell_price());
            }
            viewHolder.subtitleTv3.setText(goods2.getSubtitle());
            viewHolder.titleTv3.setText(goods2.getTitle());
            viewHolder.llRight.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, GoodsActivity.class);
                intent.putExtra("goods_id", goods2.getGoods_id());
                mContext.startActivity(intent);
            });
        } else {
            // INVISIBLE rather than GONE keeps the right half's space in the layout. The empty
            // listener replaces any listener left on this reused holder by an earlier bind.
            viewHolder.llRight.setVisibility(View.INVISIBLE);
            viewHolder.llRight.setOnClickListener(view -> {
            });
        }
    }

    @Override
    public int getItemCount() {
        // Rounds up: 4 items give 2 rows, 5 give 2 + 1 = 3, and an empty list gives 0.
        if (list.size()%2 ==0) {
            return list.size() / 2;
        } else {
            return list.size()/2+1;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView logoIv;
        ImageView rexiaoIv;
        TextView titleTv;
        TextView subtitleTv;
        TextView priceTv;
        LinearLayout llLeft;
        SimpleDraweeView logoIv3;
        ImageView rexiaoIv3;
        TextView titleTv3;
        TextView subtitleTv3;
        TextView priceTv3;
        LinearLayout llRight;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
