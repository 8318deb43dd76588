/*
 * Binds the goods-list screen's views into fields of a GoodsListActivity using ButterKnife's
 * Finder. bind first lets the base-list binder fill the inherited fields, then looks up and casts
 * sixteen further views by resource id. unbind reverses this, calling the base binder and then
 * nulling the same sixteen fields.
 */
package com.galbevel.guide.ui.activity.goods;

import android.view.View;

import butterknife.ButterKnife;

import com.galbevel.guide.R;
import com.galbevel.guide.ui.activity.base.BaseListActivity$$ViewBinder;

/**
 * The type bound T extends GoodsListActivity, which lets subclasses of the activity reuse this
 * binder. Extending the base binder keeps the inherited fields bound by one object.
 */
public class GoodsListActivity$$ViewBinder<T extends GoodsListActivity>
		extends BaseListActivity$$ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// Runs the base binder first, so the base-class fields are set before this class's own
		// views are bound.
		super.bind(finder, target, source);

		// One local is reused for every lookup. Each raw view is fetched and then cast to the
		// field's declared type.
		View view;
		// findRequiredView treats the id as mandatory, so a layout without it makes binding fail
		// with the quoted field description. castView then converts the view to the field's type,
		// such as TextView.
		view = finder.findRequiredView(source, R.id.search_type_tv,
				"field 'searchTypeTv'");
		// Assignment works because the activity's view fields are package-private and this binder
		// sits in the same package.
		target.searchTypeTv = finder
				.castView(view, R.id.search_type_tv, "field 'searchTypeTv'");
		view = finder.findRequiredView(source, R.id.search_type_ll,
				"field 'searchTypeLl'");
		target.searchTypeLl = finder.castView(view, R.id.search_type_ll,
				"field 'searchTypeLl'");
		view = finder.findRequiredView(source, R.id.tv_icon_goods_filtrate,
				"field 'tvIconGoodsFiltrate'");
		target.tvIconGoodsFiltrate = finder.castView(view,
				R.id.tv_icon_goods_filtrate, "field 'tvIconGoodsFiltrate'");
		view = finder.findRequiredView(source, R.id.tv_lbl_goods_filtrate,
				"field 'tvLblGoodsFiltrate'");
		target.tvLblGoodsFiltrate = finder.castView(view,
				R.id.tv_lbl_goods_filtrate, "field 'tvLblGoodsFiltrate'");
		view = finder.findRequiredView(source, R.id.ll_goods_filtrate,
				"field 'llGoodsFiltrate'");
		target.llGoodsFiltrate = finder.castView(view, R.id.ll_goods_filtrate,
				"field 'llGoodsFiltrate'");
		// The ids must exist in the layout that GoodsListActivity inflates, or bind fails at this
		// lookup.
		view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
		target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
		view = finder.findRequiredView(source, R.id.no_more_ll, "field 'noMoreLl'");
		target.noMoreLl = finder.castView(view, R.id.no_more_ll, "field 'noMoreLl'");
		view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
		target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
		view = finder.findRequiredView(source, R.id.ll_corner_goback_home,
				"field 'llCornerGobackHome'");
		target.llCornerGobackHome = finder.castView(view, R.id.ll_corner_goback_home,
				"field 'llCornerGobackHome'");
		view = finder.findRequiredView(source, R.id.tv_icon_btn_footmark,
				"field 'tvIconBtnFootmark'");
		target.tvIconBtnFootmark = finder.castView(view, R.id.tv_icon_btn_footmark,
				"field 'tvIconBtnFootmark'");
		view = finder.findRequiredView(source, R.id.ll_corner_mark_footmark,
				"field 'llCornerMarkFootmark'");
		target.llCornerMarkFootmark = finder.castView(view, R.id.ll_corner_mark_footmark,
				"field 'llCornerMarkFootmark'");
		view = finder.findRequiredView(source, R.id.tv_icon_btn_compare,
				"field 'tvIconBtnCompare'");
		target.tvIconBtnCompare = finder.castView(view, R.id.tv_icon_btn_compare,
				"field 'tvIconBtnCompare'");
		view = finder.findRequiredView(source, R.id.tv_icon_compare_count,
				"field 'tvIconCompareCount'");
		target.tvIconCompareCount = finder.castView(view, R.id.tv_icon_compare_count,
				"field 'tvIconCompareCount'");
		view = finder.findRequiredView(source, R.id.ll_corner_mark_compare,
				"field 'llCornerMarkCompare'");
		target.llCornerMarkCompare = finder.castView(view, R.id.ll_corner_mark_compare,
				"field 'llCornerMarkCompare'");
		view = finder.findRequiredView(source, R.id.tv_icon_btn_guide,
				"field 'tvIconBtnGuide'");
		target.tvIconBtnGuide = finder.castView(view, R.id.tv_icon_btn_guide,
				"field 'tvIconBtnGuide'");
		view = finder.findRequiredView(source, R.id.ll_corner_mark_guide,
				"field 'llCornerMarkGuide'");
		target.llCornerMarkGuide = finder.castView(view, R.id.ll_corner_mark_guide,
				"field 'llCornerMarkGuide'");
	}

	@Override
	public void unbind(T target) {
		// The base binder clears the inherited fields before this method clears its own.
		super.unbind(target);

		// Nulling each field drops the activity's hold on the view hierarchy, so no bound view
		// outlives unbinding.
		target.searchTypeTv = null;
		target.searchTypeLl = null;
		target.tvIconGoodsFiltrate = null;
		target.tvLblGoodsFiltrate = null;
		target.llGoodsFiltrate = null;
		target.listView = null;
		target.noMoreLl = null;
		target.scrollView = null;
		target.llCornerGobackHome = null;
		target.tvIconBtnFootmark = null;
		target.llCornerMarkFootmark = null;
		target.tvIconBtnCompare = null;
		target.tvIconCompareCount = null;
		target.llCornerMarkCompare = null;
		target.tvIconBtnGuide = null;
		target.llCornerMarkGuide = null;
	}
}
