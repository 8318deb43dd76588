/*
 * Fills the view fields of a CustomerActivity from its layout and clears them again on unbind.
 * bind first lets the parent binder set refresh and noMoreLl, then looks up each customer view by
 * id and casts it to the field's declared type. The fields it writes are package-private in
 * CustomerActivity, which is why this binder sits in the same package. Every field set in bind has
 * a matching null assignment in unbind, so a new bound view needs a line in both methods.
 */
package com.galbevel.guide.ui.activity.customer;

import butterknife.ButterKnife;

import com.galbevel.guide.R;
import com.galbevel.guide.ui.activity.base.BaseRefreshActivity$$ViewBinder;

public class CustomerActivity$$ViewBinder<T extends CustomerActivity> extends BaseRefreshActivity$$ViewBinder<T> {

    /**
     * Each findRequiredView fails with an error naming the quoted field when the id is absent from
     * source; castView fails when the view found is not of the field's type, for example a plain
     * TextView at tv_icon_btn_back, where tvBtnBack is an IconFontTextView.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
                // Runs first so refresh and noMoreLl are set as well; getList and the finish
                // methods of BaseRefreshActivity rely on both.
                super.bind(finder, target, source);
        target.tvBtnBack = finder.castView(finder.findRequiredView(source,
        R.id.tv_icon_btn_back, "field 'tvBtnBack'"), R.id.tv_icon_btn_back, "field 'tvBtnBack'");
        target.tvIconBtnEdit = finder.castView(finder.findRequiredView(source,
        R.id.tv_icon_btn_edit, "field 'tvIconBtnEdit'"), R.id.tv_icon_btn_edit, "field 'tvIconBtnEdit'");
        target.llIconContainer = finder.castView(finder.findRequiredView(source,
        R.id.ll_icon_container, "field 'llIconContainer'"), R.id.ll_icon_container, "field 'llIconContainer'");
        target.tvIconBtnStar = finder.castView(finder.findRequiredView(source,
        R.id.tv_icon_btn_star, "field 'tvIconBtnStar'"), R.id.tv_icon_btn_star, "field 'tvIconBtnStar'");
        target.llCustomerPhone = finder.castView(finder.findRequiredView(source,
        R.id.ll_customer_phone, "field 'llCustomerPhone'"), R.id.ll_customer_phone, "field 'llCustomerPhone'");
        target.llCustomerStick = finder.castView(finder.findRequiredView(source,
        R.id.ll_customer_stick, "field 'llCustomerStick'"), R.id.ll_customer_stick, "field 'llCustomerStick'");
        target.tvCustomerStick = finder.castView(finder.findRequiredView(source,
        R.id.tv_customer_stick, "field 'tvCustomerStick'"), R.id.tv_customer_stick, "field 'tvCustomerStick'");
        target.tvCustomerName = finder.castView(finder.findRequiredView(source,
        R.id.tv_customer_name, "field 'tvCustomerName'"), R.id.tv_customer_name, "field 'tvCustomerName'");
        target.tvIconCustomerPhone = finder.castView(finder.findRequiredView(source,
        R.id.tv_icon_customer_phone, "field 'tvIconCustomerPhone'"), R.id.tv_icon_customer_phone, "field 'tvIconCustomerPhone'");
        target.tvCustomerPhone = finder.castView(finder.findRequiredView(source,
        R.id.tv_customer_phone, "field 'tvCustomerPhone'"), R.id.tv_customer_phone, "field 'tvCustomerPhone'");
        target.tvCustomerGender = finder.castView(finder.findRequiredView(source,
        R.id.tv_customer_gender, "field 'tvCustomerGender'"), R.id.tv_customer_gender, "field 'tvCustomerGender'");
        target.tvCustomerHeight = finder.castView(finder.findRequiredView(source,
        R.id.tv_customer_height, "field 'tvCustomerHeight'"), R.id.tv_customer_height, "field 'tvCustomerHeight'");
        target.tvCustomerWeight = finder.castView(finder.findRequiredView(source,
        R.id.tv_customer_weight, "field 'tvCustomerWeight'"), R.id.tv_customer_weight, "field 'tvCustomerWeight'");
        target.rlCustomerTophead = finder.castView(finder.findRequiredView(source,
        R.id.rl_customer_tophead, "field 'rlCustomerTophead'"), R.id.rl_customer_tophead, "field 'rlCustomerTophead'");
        // The three RecyclerViews end up holding the tags, the footmarks and the guidance records,
        // in that order, once CustomerActivity.initData gives them their adapters.
        target.listView = finder.castView(finder.findRequiredView(source,
        R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
        target.listView2 = finder.castView(finder.findRequiredView(source,
        R.id.list_view_2, "field 'listView2'"), R.id.list_view_2, "field 'listView2'");
        target.listView3 = finder.castView(finder.findRequiredView(source,
        R.id.list_view_3, "field 'listView3'"), R.id.list_view_3, "field 'listView3'");
        target.tvCustomerTagAdd = finder.castView(finder.findRequiredView(source,
        R.id.tv_customer_tag_add, "field 'tvCustomerTagAdd'"), R.id.tv_customer_tag_add, "field 'tvCustomerTagAdd'");
        target.tvCustomerFootmarkMore = finder.castView(finder.findRequiredView(source,
        R.id.tv_customer_footmark_more, "field 'tvCustomerFootmarkMore'"), R.id.tv_customer_footmark_more, "field 'tvCustomerFootmarkMore'");
        target.llFootmarkContainer = finder.castView(finder.findRequiredView(source,
        R.id.ll_footmark_container, "field 'llFootmarkContainer'"), R.id.ll_footmark_container, "field 'llFootmarkContainer'");
    }

    /**
     * Nulls all twenty customer fields, and the parent call nulls the two refresh fields; any use
     * of these fields after unbind fails.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.tvBtnBack = null;
        target.tvIconBtnEdit = null;
        target.llIconContainer = null;
        target.tvIconBtnStar = null;
        target.llCustomerPhone = null;
        target.llCustomerStick = null;
        target.tvCustomerStick = null;
        target.tvCustomerName = null;
        target.tvIconCustomerPhone = null;
        target.tvCustomerPhone = null;
        target.tvCustomerGender = null;
        target.tvCustomerHeight = null;
        target.tvCustomerWeight = null;
        target.rlCustomerTophead = null;
        target.listView = null;
        target.listView2 = null;
        target.listView3 = null;
        target.tvCustomerTagAdd = null;
        target.tvCustomerFootmarkMore = null;
        target.llFootmarkContainer = null;
    }
}
