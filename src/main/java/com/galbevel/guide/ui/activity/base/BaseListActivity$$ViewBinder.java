package com.galbevel.guide.ui.activity.base;

import android.view.View;

import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.galbevel.guide.R;
import com.galbevel.guide.ui.widget.toolbar.GoodsListToolBar;

/**
 * super.bind binds guidanceHeadView first. The layout must also contain toobar and refresh, or
 * bind throws.
 */
public class BaseListActivity$$ViewBinder<T extends BaseListActivity> extends BaseGuideActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    target.toobar = (GoodsListToolBar) finder.castView((View) finder.findRequiredView(source, R.id.toobar, "field 'toobar'"), R.id.toobar, "field 'toobar'");
    target.refresh = (MaterialRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'");
  }

  @Override
  public void unbind(T target) {
    // Clears the parent's field too, then this class's two fields.
    super.unbind(target);
    target.toobar = null;
    target.refresh = null;
  }
}
