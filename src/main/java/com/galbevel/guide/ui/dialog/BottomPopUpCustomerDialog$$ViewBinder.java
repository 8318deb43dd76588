/*
 * Looks up each required view of the customer picker dialog by resource id and stores it in the
 * matching field of the target. It clears those same fields when unbinding, so the target holds no
 * views afterwards.
 */
package com.galbevel.guide.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.galbevel.guide.R;
import com.galbevel.guide.ui.widget.headview.SearchableHeadView;

public class BottomPopUpCustomerDialog$$ViewBinder<T extends BottomPopUpCustomerDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws when the id is absent from the source, and the quoted text
   * names the field in that error. castView then casts the found view to the field's declared
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shd_head_view_searchable, "field 'headView'");
    target.headView = finder.castView(view, R.id.shd_head_view_searchable, "field 'headView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.tv_custom_list_num, "field 'tvCustomListNum'");
    target.tvCustomListNum = finder.castView(view, R.id.tv_custom_list_num, "field 'tvCustomListNum'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.no_more_ll, "field 'noMoreLl'");
    target.noMoreLl = finder.castView(view, R.id.no_more_ll, "field 'noMoreLl'");
    view = finder.findRequiredView(source, R.id.search_type_ll, "field 'searchTypeLl'");
    target.searchTypeLl = finder.castView(view, R.id.search_type_ll, "field 'searchTypeLl'");
    view = finder.findRequiredView(source, R.id.search_type_tv, "field 'searchTypeTv'");
    target.searchTypeTv = finder.castView(view, R.id.search_type_tv, "field 'searchTypeTv'");
  }

  /**
   * All seven fields that bind sets are nulled here, so any use of them after unbind and before a
   * new bind fails.
   */
  @Override public void unbind(T target) {
    target.headView = null;
    target.refresh = null;
    target.tvCustomListNum = null;
    target.listView = null;
    target.noMoreLl = null;
    target.searchTypeLl = null;
    target.searchTypeTv = null;
  }
}
