/*
 * BaseActivity whose layouts carry a guidance header, bound into guidanceHeadView.
 */
package com.galbevel.guide.ui.activity.base;

import com.galbevel.guide.ui.widget.headview.GuidanceHeadView;

public abstract class BaseGuideActivity extends BaseActivity {

    protected GuidanceHeadView guidanceHeadView;
}
