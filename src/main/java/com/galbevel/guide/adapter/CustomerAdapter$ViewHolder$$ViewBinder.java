/*
 * Fills a CustomerAdapter.ViewHolder's nine view fields from a customer row's layout, and clears
 * them again. bind looks up each id in source through the finder, which fails on a missing view,
 * and casts the result to the field's type. The icon is an ImageView, the tappable detail area a
 * RelativeLayout, and the rest TextViews. unbind nulls the same fields so the holder no longer
 * keeps the row's views. The holder's constructor reaches bind through ButterKnife.bind.
 */
package com.galbevel.guide.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbevel.guide.R;

public class CustomerAdapter$ViewHolder$$ViewBinder<T extends CustomerAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The text after each id names the target field. It only appears in the error raised when
        // the lookup or cast fails.
        View view;
        view = finder.findRequiredView(source, R.id.rl_customer_detail, "field 'rlCustomerDetail'");
        target.rlCustomerDetail = finder.castView(view, R.id.rl_customer_detail, "field 'rlCustomerDetail'");
        view = finder.findRequiredView(source, R.id.iv_customer_icon, "field 'ivCustomerIcon'");
        target.ivCustomerIcon = finder.castView(view, R.id.iv_customer_icon, "field 'ivCustomerIcon'");
        view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
        target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
        view = finder.findRequiredView(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'");
        target.tvCustomerPhone = finder.castView(view, R.id.tv_customer_phone, "field 'tvCustomerPhone'");
        view = finder.findRequiredView(source, R.id.tv_customer_guide_time, "field 'tvCustomerGuideTime'");
        target.tvCustomerGuideTime = finder.castView(view, R.id.tv_customer_guide_time, "field 'tvCustomerGuideTime'");
        view = finder.findRequiredView(source, R.id.tv_customer_view_count, "field 'tvCustomerViewCount'");
        target.tvCustomerViewCount = finder.castView(view, R.id.tv_customer_view_count, "field 'tvCustomerViewCount'");
        // All three tag views are required, so the layout must include them even though the
        // adapter hides the unused ones.
        view = finder.findRequiredView(source, R.id.tag1_tv, "field 'tag1Tv'");
        target.tag1Tv = finder.castView(view, R.id.tag1_tv, "field 'tag1Tv'");
        view = finder.findRequiredView(source, R.id.tag2_tv, "field 'tag2Tv'");
        target.tag2Tv = finder.castView(view, R.id.tag2_tv, "field 'tag2Tv'");
        view = finder.findRequiredView(source, R.id.tag3_tv, "field 'tag3Tv'");
        target.tag3Tv = finder.castView(view, R.id.tag3_tv, "field 'tag3Tv'");
    }

    @Override
    public void unbind(T target) {
        target.rlCustomerDetail = null;
        target.ivCustomerIcon = null;
        target.tvCustomerName = null;
        target.tvCustomerPhone = null;
        target.tvCustomerGuideTime = null;
        target.tvCustomerViewCount = null;
        target.tag1Tv = null;
        target.tag2Tv = null;
        target.tag3Tv = null;
    }
}
