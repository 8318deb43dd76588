/*
 * Wires GuideActivity's view fields to the views of its inflated layout and releases them again.
 * bind looks up each of the fifteen ids in source through the finder, casts the found view to the
 * type of the matching field, and assigns it to the target; unbind sets the same fifteen fields
 * back to null. GuideActivity's bindListener, initData and onClick dereference these fields, so
 * they rely on bind having completed and must not run after unbind.
 */
package com.galbevel.guide.ui.activity.guide;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galbevel.guide.R;
import com.galbevel.guide.ui.widget.textview.IconFontTextView;

public class GuideActivity$$ViewBinder<T extends GuideActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable is reused for every lookup; each value is consumed by the castView
    // call that follows it.
    View view;
    // findRequiredView fails when the id is absent from source, so every id looked up below must
    // exist in the bound view tree.
    view = finder.findRequiredView(source, R.id.iv_guide_clerk_head, "field 'ivGuideClerkHead'");
    // castView's result type is inferred from the field it is assigned to, ImageView here; a view
    // of another type under this id fails at bind time with a message naming the field, rather
    // than later at first use.
    target.ivGuideClerkHead = finder.castView(view, R.id.iv_guide_clerk_head, "field 'ivGuideClerkHead'");
    view = finder.findRequiredView(source, R.id.tv_icon_btn_back, "field 'tvIconBtnBack'");
    target.tvIconBtnBack = finder.castView(view, R.id.tv_icon_btn_back, "field 'tvIconBtnBack'");
    view = finder.findRequiredView(source, R.id.sdv_user_portrait, "field 'sdvUserPortrait'");
    target.sdvUserPortrait = finder.castView(view, R.id.sdv_user_portrait, "field 'sdvUserPortrait'");
    view = finder.findRequiredView(source, R.id.tv_dedicated_guidance, "field 'tvDedicatedGuidance'");
    target.tvDedicatedGuidance = finder.castView(view, R.id.tv_dedicated_guidance, "field 'tvDedicatedGuidance'");
    view = finder.findRequiredView(source, R.id.tv_guide_store_name, "field 'tvGuideStoreName'");
    target.tvGuideStoreName = finder.castView(view, R.id.tv_guide_store_name, "field 'tvGuideStoreName'");
    view = finder.findRequiredView(source, R.id.et_guide_name, "field 'etGuideName'");
    target.etGuideName = finder.castView(view, R.id.et_guide_name, "field 'etGuideName'");
    view = finder.findRequiredView(source, R.id.tv_guide_gender_male, "field 'tvGuideGenderMale'");
    target.tvGuideGenderMale = finder.castView(view, R.id.tv_guide_gender_male, "field 'tvGuideGenderMale'");
    view = finder.findRequiredView(source, R.id.tv_guide_gender_female, "field 'tvGuideGenderFemale'");
    target.tvGuideGenderFemale = finder.castView(view, R.id.tv_guide_gender_female, "field 'tvGuideGenderFemale'");
    view = finder.findRequiredView(source, R.id.et_guide_height, "field 'etGuideHeight'");
    target.etGuideHeight = finder.castView(view, R.id.et_guide_height, "field 'etGuideHeight'");
    view = finder.findRequiredView(source, R.id.et_guide_weight, "field 'etGuideWeight'");
    target.etGuideWeight = finder.castView(view, R.id.et_guide_weight, "field 'etGuideWeight'");
    view = finder.findRequiredView(source, R.id.et_guide_phone, "field 'etGuidePhone'");
    target.etGuidePhone = finder.castView(view, R.id.et_guide_phone, "field 'etGuidePhone'");
    view = finder.findRequiredView(source, R.id.nsv_goods_detail, "field 'nsvGoodsDetail'");
    target.nsvGoodsDetail = finder.castView(view, R.id.nsv_goods_detail, "field 'nsvGoodsDetail'");
    view = finder.findRequiredView(source, R.id.tv_goods_like_btn, "field 'tvGoodsLikeBtn'");
    target.tvGoodsLikeBtn = finder.castView(view, R.id.tv_goods_like_btn, "field 'tvGoodsLikeBtn'");
    view = finder.findRequiredView(source, R.id.ll_guide_skip_btn, "field 'llGuideSkipBtn'");
    target.llGuideSkipBtn = finder.castView(view, R.id.ll_guide_skip_btn, "field 'llGuideSkipBtn'");
    view = finder.findRequiredView(source, R.id.ll_guide_next_btn, "field 'llGuideNextBtn'");
    // The cast follows the field's declared type, RelativeLayout here, so the view found under
    // this id must be a RelativeLayout or a subclass of it.
    target.llGuideNextBtn = finder.castView(view, R.id.ll_guide_next_btn, "field 'llGuideNextBtn'");
  }

  @Override
  public void unbind(T target) {
    target.ivGuideClerkHead = null;
    target.tvIconBtnBack = null;
    target.sdvUserPortrait = null;
    target.tvDedicatedGuidance = null;
    target.tvGuideStoreName = null;
    target.etGuideName = null;
    target.tvGuideGenderMale = null;
    target.tvGuideGenderFemale = null;
    target.etGuideHeight = null;
    target.etGuideWeight = null;
    target.etGuidePhone = null;
    target.nsvGoodsDetail = null;
    target.tvGoodsLikeBtn = null;
    target.llGuideSkipBtn = null;
    target.llGuideNextBtn = null;
  }
}
