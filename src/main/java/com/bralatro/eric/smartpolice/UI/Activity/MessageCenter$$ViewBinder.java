/*
 * Finds the title and the swipe list in the source, stores them in the target, and sends taps on
 * the back icon to the target's no-argument onClick. The back icon is looked up only to attach
 * that listener. It is not kept in a field, so unbind clears just the two fields.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bralatro.eric.smartpolice.R;

public class MessageCenter$$ViewBinder<T extends com.bralatro.eric.smartpolice.UI.Activity.MessageCenter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_title_center, "field 'mainTitleCenter'");
    target.mainTitleCenter = finder.castView(view, R.id.main_title_center, "field 'mainTitleCenter'");
    view = finder.findRequiredView(source, R.id.message_center_lv, "field 'messageCenterLv'");
    target.messageCenterLv = finder.castView(view, R.id.message_center_lv, "field 'messageCenterLv'");
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mainTitleCenter = null;
    target.messageCenterLv = null;
  }
}
