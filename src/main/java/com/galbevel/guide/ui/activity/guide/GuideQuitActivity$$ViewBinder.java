/*
 * Binds the guide quit screen's views into the activity's fields by resource id, and clears them
 * again on unbind. bind looks up each required view in source through the Butter Knife finder,
 * casts it to the type of the field and stores it on target. unbind sets the same seven fields
 * back to null. The quoted field names are used only to describe a view in the finder's error when
 * it is missing or has the wrong type.
 */
package com.galbevel.guide.ui.activity.guide;

import android.view.View;

import butterknife.ButterKnife;

import com.galbevel.guide.R;

public class GuideQuitActivity$$ViewBinder<T extends com.galbevel.guide.ui.activity.guide.GuideQuitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent from source, so
    // every field set below is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.tv_icon_btn_back, "field 'tvBtnBack'");
    target.tvBtnBack = finder.castView(view, R.id.tv_icon_btn_back, "field 'tvBtnBack'");
    view = finder.findRequiredView(source, R.id.sdv_user_portrait, "field 'sdvUserPortrait'");
    target.sdvUserPortrait = finder.castView(view, R.id.sdv_user_portrait, "field 'sdvUserPortrait'");
    view = finder.findRequiredView(source, R.id.tv_dedicated_guidance, "field 'tvDedicatedGuidance'");
    target.tvDedicatedGuidance = finder.castView(view, R.id.tv_dedicated_guidance, "field 'tvDedicatedGuidance'");
    view = finder.findRequiredView(source, R.id.ll_guide_continue_btn, "field 'llGuideContinueBtn'");
    target.llGuideContinueBtn = finder.castView(view, R.id.ll_guide_continue_btn, "field 'llGuideContinueBtn'");
    view = finder.findRequiredView(source, R.id.ll_guide_quit_btn, "field 'llGuideQuitBtn'");
    target.llGuideQuitBtn = finder.castView(view, R.id.ll_guide_quit_btn, "field 'llGuideQuitBtn'");
    view = finder.findRequiredView(source, R.id.rl_guide_clerk_head, "field 'rlGuideClerkHead'");
    target.rlGuideClerkHead = finder.castView(view, R.id.rl_guide_clerk_head, "field 'rlGuideClerkHead'");
    view = finder.findRequiredView(source, R.id.iv_guide_clerk_head, "field 'ivGuideClerkHead'");
    target.ivGuideClerkHead = finder.castView(view, R.id.iv_guide_clerk_head, "field 'ivGuideClerkHead'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the activity no longer holds the views, and any later use of these fields
    // throws a NullPointerException.
    target.tvBtnBack = null;
    target.sdvUserPortrait = null;
    target.tvDedicatedGuidance = null;
    target.llGuideContinueBtn = null;
    target.llGuideQuitBtn = null;
    target.rlGuideClerkHead = null;
    target.ivGuideClerkHead = null;
  }
}
