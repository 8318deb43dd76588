/*
 * Binds the footmark screen's views onto its activity. bind first lets the base refresh binder
 * fill its own fields, then finds the guidance header and the list by id and casts them into the
 * target's fields. unbind clears the same fields after the base unbind.
 */
package com.galbevel.guide.ui.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galbevel.guide.R;
import com.galbevel.guide.ui.activity.base.BaseRefreshActivity$$ViewBinder;
import com.galbevel.guide.ui.widget.headview.GuidanceHeadView;

public class FootmarkListActivity$$ViewBinder<T extends FootmarkListActivity> extends
        BaseRefreshActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // Both ids are required, so bind fails if the layout lacks either one; the field text only
        // names the field in that failure.
        view = finder.findRequiredView(source, R.id.ghv_headview_guidance, "field 'guidanceHeadView'");
        target.guidanceHeadView = finder.castView(view, R.id.ghv_headview_guidance, "field 'guidanceHeadView'");
        view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
        target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.guidanceHeadView = null;
        target.listView = null;
    }
}
