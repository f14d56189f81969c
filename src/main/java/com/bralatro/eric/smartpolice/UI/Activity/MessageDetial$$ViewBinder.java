/*
 * Finds the message-detail screen's six views and stores them in the target activity's fields. It
 * also sends back-button taps to the target's onClick. bind needs the layout to be in place
 * already, because each findRequiredView call throws when the id is missing. unbind clears the
 * stored fields but leaves the click listener in place.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bralatro.eric.smartpolice.R;
import com.bralatro.eric.smartpolice.UI.CircleImageView;

public class MessageDetial$$ViewBinder<T extends com.bralatro.eric.smartpolice.UI.Activity.MessageDetial> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_title_center, "field 'mainTitleCenter'");
    target.mainTitleCenter = finder.castView(view, R.id.main_title_center, "field 'mainTitleCenter'");
    view = finder.findRequiredView(source, R.id.task_iv, "field 'taskIv'");
    target.taskIv = finder.castView(view, R.id.task_iv, "field 'taskIv'");
    view = finder.findRequiredView(source, R.id.task_title, "field 'taskTitle'");
    target.taskTitle = finder.castView(view, R.id.task_title, "field 'taskTitle'");
    view = finder.findRequiredView(source, R.id.task_time, "field 'taskTime'");
    target.taskTime = finder.castView(view, R.id.task_time, "field 'taskTime'");
    view = finder.findRequiredView(source, R.id.send_area, "field 'sendArea'");
    target.sendArea = finder.castView(view, R.id.send_area, "field 'sendArea'");
    view = finder.findRequiredView(source, R.id.task_content, "field 'taskContent'");
    target.taskContent = finder.castView(view, R.id.task_content, "field 'taskContent'");
    // The back button is looked up only to attach a listener. No field holds it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  /**
   * Nulls each bound field so the activity stops holding view references after unbind.
   */
  @Override
  public void unbind(T target) {
    target.mainTitleCenter = null;
    target.taskIv = null;
    target.taskTitle = null;
    target.taskTime = null;
    target.sendArea = null;
    target.taskContent = null;
  }
}
