/*
 * Finds the task list screen's views in the source, stores each in the target's field, and routes
 * taps on the back icon and the three task tabs to the target's onClick(View). A missing id or a
 * view of the wrong type fails at bind time with an error naming the field. unbind clears all six
 * fields, and the listeners stay attached to the views.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bralatro.eric.smartpolice.R;

public class MenuTaskList$$ViewBinder<T extends com.bralatro.eric.smartpolice.UI.Activity.MenuTaskList> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_iv, "field 'titleBackIv' and method 'onClick'");
    target.titleBackIv = finder.castView(view, R.id.title_back_iv, "field 'titleBackIv'");
    // Repeated taps that land before clicks are re-enabled are dropped, so a fast double tap on a
    // tab switches it once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_title_center, "field 'mainTitleCenter'");
    target.mainTitleCenter = finder.castView(view, R.id.main_title_center, "field 'mainTitleCenter'");
    // The three tabs share one onClick, and the target tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_task1, "field 'tvTask1' and method 'onClick'");
    target.tvTask1 = finder.castView(view, R.id.tv_task1, "field 'tvTask1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_task2, "field 'tvTask2' and method 'onClick'");
    target.tvTask2 = finder.castView(view, R.id.tv_task2, "field 'tvTask2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_task3, "field 'tvTask3' and method 'onClick'");
    target.tvTask3 = finder.castView(view, R.id.tv_task3, "field 'tvTask3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // container_rl is only stored here. The activity places the fragment into it by the same id.
    view = finder.findRequiredView(source, R.id.container_rl, "field 'container_rl'");
    target.container_rl = finder.castView(view, R.id.container_rl, "field 'container_rl'");
  }

  @Override
  public void unbind(T target) {
    target.titleBackIv = null;
    target.mainTitleCenter = null;
    target.tvTask1 = null;
    target.tvTask2 = null;
    target.tvTask3 = null;
    target.container_rl = null;
  }
}
