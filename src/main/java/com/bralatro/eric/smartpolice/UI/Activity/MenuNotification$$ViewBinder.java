/*
 * Binds MenuNotification's views: the back icon, the title, the area text, the chosen-type text,
 * the type row, the content box and the send button. The back icon, type row and send button each
 * get a debouncing listener that passes the view to target.onClick, and unbind sets all seven
 * fields to null.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bralatro.eric.smartpolice.R;

public class MenuNotification$$ViewBinder<T extends MenuNotification> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_iv, "field 'titleBackIv' and method 'onClick'");
    target.titleBackIv = finder.castView(view, R.id.title_back_iv, "field 'titleBackIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_title_center, "field 'mainTitleCenter'");
    target.mainTitleCenter = finder.castView(view, R.id.main_title_center, "field 'mainTitleCenter'");
    view = finder.findRequiredView(source, R.id.notification_tv, "field 'notificationTv'");
    target.notificationTv = finder.castView(view, R.id.notification_tv, "field 'notificationTv'");
    // The field is named sendType while the id is send_tv_type. The description uses the field
    // name, so a missing view is reported under the Java field.
    view = finder.findRequiredView(source, R.id.send_tv_type, "field 'sendType'");
    target.sendType = finder.castView(view, R.id.send_tv_type, "field 'sendType'");
    // The type row is clickable, and its click opens the type list in the activity.
    view = finder.findRequiredView(source, R.id.rl_choice_send_type, "field 'rlChoiceSendType' and method 'onClick'");
    target.rlChoiceSendType = finder.castView(view, R.id.rl_choice_send_type, "field 'rlChoiceSendType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    // The send button goes through the same onClick as the other clickable views, which tells them
    // apart by id.
    view = finder.findRequiredView(source, R.id.send_notification, "field 'sendNotification' and method 'onClick'");
    target.sendNotification = finder.castView(view, R.id.send_notification, "field 'sendNotification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Every field that bind fills is cleared here, so the activity keeps no view references after
   * unbind.
   */
  @Override
  public void unbind(T target) {
    target.titleBackIv = null;
    target.mainTitleCenter = null;
    target.notificationTv = null;
    target.sendType = null;
    target.rlChoiceSendType = null;
    target.etContent = null;
    target.sendNotification = null;
  }
}
