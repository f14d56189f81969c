/*
 * Fills the five view fields of MessageCenterAdapter.ViewHolder from a row view, and clears them
 * again. bind looks each id up with findRequiredView, which throws and names the field when the id
 * is absent; castView then casts the view to the field's type. unbind sets all five fields back to
 * null so the holder drops its view references.
 */
package com.bralatro.eric.smartpolice.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bralatro.eric.smartpolice.R;

// Generated code from Butter Knife. Do not modify!
public class MessageCenterAdapter$ViewHolder$$ViewBinder<T extends MessageCenterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.task_iv, "field 'taskIv'");
    target.taskIv = finder.castView(view, R.id.task_iv, "field 'taskIv'");
    view = finder.findRequiredView(source, R.id.task_title, "field 'taskTitle'");
    target.taskTitle = finder.castView(view, R.id.task_title, "field 'taskTitle'");
    view = finder.findRequiredView(source, R.id.task_time, "field 'taskTime'");
    target.taskTime = finder.castView(view, R.id.task_time, "field 'taskTime'");
    view = finder.findRequiredView(source, R.id.task_content, "field 'taskContent'");
    target.taskContent = finder.castView(view, R.id.task_content, "field 'taskContent'");
    // to_right is required as well, so every row layout must contain it even though the adapter
    // hides it.
    view = finder.findRequiredView(source, R.id.to_right, "field 'ivToRight'");
    target.ivToRight = finder.castView(view, R.id.to_right, "field 'ivToRight'");
  }

  @Override public void unbind(T target) {
    target.taskIv = null;
    target.taskTitle = null;
    target.taskTime = null;
    target.taskContent = null;
    target.ivToRight = null;
  }
}
