/*
 * Binds the pull-to-refresh layout and the no-more footer from the given source onto a
 * BaseRefreshActivity, and clears both fields again on unbind.
 */
package com.galbevel.guide.ui.activity.base;

import butterknife.ButterKnife;

import com.galbevel.guide.R;

public class BaseRefreshActivity$$ViewBinder<T extends BaseRefreshActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
                // BaseRefreshActivity.onCreate uses refresh right after super.onCreate, so this
                // binding must already have run by then.
                target.refresh = finder.castView(finder.findRequiredView(source,
        R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'");
        target.noMoreLl = finder.castView(finder.findRequiredView(source,
        R.id.no_more_ll, "field 'noMoreLl'"), R.id.no_more_ll, "field 'noMoreLl'");
    }

    @Override
    public void unbind(T target) {
                target.refresh = null;
        target.noMoreLl = null;
    }
}
