/*
 * Connects a task-list row holder to its layout views and releases them again. ButterKnife.bind in
 * TaskListAdapter.ViewHolder reaches bind, which looks up the four ids in the row view and assigns
 * the holder's fields. unbind sets those same fields back to null.
 */
package com.bralatro.eric.smartpolice.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bralatro.eric.smartpolice.R;

public class TaskListAdapter$ViewHolder$$ViewBinder<T extends TaskListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the row, naming the field in its message;
    // castView then converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.task_iv, "field 'taskIv'");
    target.taskIv = finder.castView(view, R.id.task_iv, "field 'taskIv'");
    view = finder.findRequiredView(source, R.id.task_title, "field 'taskTitle'");
    target.taskTitle = finder.castView(view, R.id.task_title, "field 'taskTitle'");
    view = finder.findRequiredView(source, R.id.task_time, "field 'taskTime'");
    target.taskTime = finder.castView(view, R.id.task_time, "field 'taskTime'");
    view = finder.findRequiredView(source, R.id.task_content, "field 'taskContent'");
    target.taskContent = finder.castView(view, R.id.task_content, "field 'taskContent'");
  }

  @Override public void unbind(T target) {
    target.taskIv = null;
    target.taskTitle = null;
    target.taskTime = null;
    target.taskContent = null;
  }
}
