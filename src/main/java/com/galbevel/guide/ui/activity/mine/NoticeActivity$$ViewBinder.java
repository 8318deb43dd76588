/*
 * Binds the notice screen's common header and list onto NoticeActivity after the base refresh
 * binder binds its own fields, and unbind clears both after the base unbind. Both ids are
 * required, so a layout without chv_common_head or list_view fails at bind time.
 */
package com.galbevel.guide.ui.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galbevel.guide.R;
import com.galbevel.guide.ui.activity.base.BaseRefreshActivity$$ViewBinder;
import com.galbevel.guide.ui.widget.headview.CommonHeadView;

public class NoticeActivity$$ViewBinder<T extends NoticeActivity> extends
        BaseRefreshActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.chv_common_head, "field 'commonHeadView'");
        target.commonHeadView = finder.castView(view, R.id.chv_common_head, "field 'commonHeadView'");
        view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
        target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.commonHeadView = null;
        target.listView = null;
    }
}
