/*
 * Connects TaskDetial's annotated fields to the views of its inflated layout and wires its click
 * handlers. bind looks up each id in source with findRequiredView, casts the view to the field's
 * declared type and stores it on the target. Four of the views also get a
 * DebouncingOnClickListener that forwards to target.onClick: the back icon, the caller phone text,
 * the accept button and the task_guiji button. unbind only nulls the same twenty fields. Each
 * description string names the field and method reported in the lookup error when an id is absent.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bralatro.eric.smartpolice.R;

/**
 * The bound type T must declare every field assigned here, with a type the matching view can be
 * cast to, and an onClick(View) reachable from this package.
 */
public class TaskDetial$$ViewBinder<T extends com.bralatro.eric.smartpolice.UI.Activity.TaskDetial> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back icon is both stored and clickable, so its description names the field and the
    // method; a missing title_back_iv makes the lookup fail before any field is set.
    view = finder.findRequiredView(source, R.id.title_back_iv, "field 'titleBackIv' and method 'onClick'");
    target.titleBackIv = finder.castView(view, R.id.title_back_iv, "field 'titleBackIv'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click's dispatch is
    // still pending, so a double tap reaches onClick once; the View passed on lets onClick switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_title_center, "field 'mainTitleCenter'");
    target.mainTitleCenter = finder.castView(view, R.id.main_title_center, "field 'mainTitleCenter'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_task_date, "field 'tvTaskDate'");
    target.tvTaskDate = finder.castView(view, R.id.tv_task_date, "field 'tvTaskDate'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_task_nature, "field 'tvTaskNature'");
    target.tvTaskNature = finder.castView(view, R.id.tv_task_nature, "field 'tvTaskNature'");
    view = finder.findRequiredView(source, R.id.tv_call_name, "field 'tvCallName'");
    target.tvCallName = finder.castView(view, R.id.tv_call_name, "field 'tvCallName'");
    // Tapping the caller phone text routes to onClick, which dials whatever text the view holds at
    // that moment.
    view = finder.findRequiredView(source, R.id.tv_call_phone, "field 'tvCallPhone' and method 'onClick'");
    target.tvCallPhone = finder.castView(view, R.id.tv_call_phone, "field 'tvCallPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
    view = finder.findRequiredView(source, R.id.accept_task, "field 'acceptTask' and method 'onClick'");
    target.acceptTask = finder.castView(view, R.id.accept_task, "field 'acceptTask'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id task_guiji is stored in the field named task_line, so renaming either side means
    // changing both this lookup and the field.
    view = finder.findRequiredView(source, R.id.task_guiji, "field 'task_line' and method 'onClick'");
    target.task_line = finder.castView(view, R.id.task_guiji, "field 'task_line'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.task_num, "field 'taskNum'");
    target.taskNum = finder.castView(view, R.id.task_num, "field 'taskNum'");
    view = finder.findRequiredView(source, R.id.task_time, "field 'taskTime'");
    target.taskTime = finder.castView(view, R.id.task_time, "field 'taskTime'");
    view = finder.findRequiredView(source, R.id.task_address, "field 'taskAddress'");
    target.taskAddress = finder.castView(view, R.id.task_address, "field 'taskAddress'");
    // The task_type id fills taskTypell, the row container, not the tvType text view bound
    // earlier.
    view = finder.findRequiredView(source, R.id.task_type, "field 'taskTypell'");
    target.taskTypell = finder.castView(view, R.id.task_type, "field 'taskTypell'");
    view = finder.findRequiredView(source, R.id.task_xingzhi, "field 'taskXingzhi'");
    target.taskXingzhi = finder.castView(view, R.id.task_xingzhi, "field 'taskXingzhi'");
    view = finder.findRequiredView(source, R.id.task_people, "field 'taskPeople'");
    target.taskPeople = finder.castView(view, R.id.task_people, "field 'taskPeople'");
    view = finder.findRequiredView(source, R.id.task_people_phone, "field 'taskPeoplePhone'");
    target.taskPeoplePhone = finder.castView(view, R.id.task_people_phone, "field 'taskPeoplePhone'");
    view = finder.findRequiredView(source, R.id.task_detial, "field 'taskDetial'");
    target.taskDetial = finder.castView(view, R.id.task_detial, "field 'taskDetial'");
  }

  @Override
  public void unbind(T target) {
    target.titleBackIv = null;
    target.mainTitleCenter = null;
    target.tvNum = null;
    target.tvTaskDate = null;
    target.tvAddress = null;
    target.tvType = null;
    target.tvTaskNature = null;
    target.tvCallName = null;
    target.tvCallPhone = null;
    target.tvDetail = null;
    target.acceptTask = null;
    target.task_line = null;
    target.taskNum = null;
    target.taskTime = null;
    target.taskAddress = null;
    target.taskTypell = null;
    target.taskXingzhi = null;
    target.taskPeople = null;
    target.taskPeoplePhone = null;
    target.taskDetial = null;
  }
}
