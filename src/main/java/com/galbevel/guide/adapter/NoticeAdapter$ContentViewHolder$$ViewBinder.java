/*
 * Finds the title, time and content text views of a NoticeAdapter notice row by id and assigns
 * them to the holder; unbind sets the same three fields to null.
 */
package com.galbevel.guide.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galbevel.guide.R;

public class NoticeAdapter$ContentViewHolder$$ViewBinder<T extends NoticeAdapter.ContentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, so the notice row layout must define all three
    // ids.
    view = finder.findRequiredView(source, R.id.tv_notice_title, "field 'tvNoticeTitle'");
    target.tvNoticeTitle = finder.castView(view, R.id.tv_notice_title, "field 'tvNoticeTitle'");
    view = finder.findRequiredView(source, R.id.tv_notice_time, "field 'tvNoticeTime'");
    target.tvNoticeTime = finder.castView(view, R.id.tv_notice_time, "field 'tvNoticeTime'");
    view = finder.findRequiredView(source, R.id.tv_notice_content, "field 'tvNoticeContent'");
    target.tvNoticeContent = finder.castView(view, R.id.tv_notice_content, "field 'tvNoticeContent'");
  }

  @Override public void unbind(T target) {
    target.tvNoticeTitle = null;
    target.tvNoticeTime = null;
    target.tvNoticeContent = null;
  }
}
