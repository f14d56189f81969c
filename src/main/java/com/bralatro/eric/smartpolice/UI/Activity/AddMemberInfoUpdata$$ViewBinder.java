/*
 * Looks up the views of an AddMemberInfoUpdata screen by resource id, stores five of them in the
 * activity's fields and sends clicks on four of them to its one onClick(View) method. unbind
 * clears the five fields but leaves the click listeners on the views.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bralatro.eric.smartpolice.R;

public class AddMemberInfoUpdata$$ViewBinder<T extends AddMemberInfoUpdata> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting this description when the id is not in the
    // layout, so bind needs the layout already set.
    view = finder.findRequiredView(source, R.id.main_title_center, "field 'mainTitleCenter'");
    target.mainTitleCenter = finder.castView(view, R.id.main_title_center, "field 'mainTitleCenter'");
    view = finder.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onClick'");
    target.titleRightTv = finder.castView(view, R.id.title_right_tv, "field 'titleRightTv'");
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap on save reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_task1, "field 'tvTask1' and method 'onClick'");
    target.tvTask1 = finder.castView(view, R.id.tv_task1, "field 'tvTask1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_task2, "field 'tvTask2' and method 'onClick'");
    target.tvTask2 = finder.castView(view, R.id.tv_task2, "field 'tvTask2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_container, "field 'rlContainer'");
    target.rlContainer = finder.castView(view, R.id.rl_container, "field 'rlContainer'");
    // The back icon gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mainTitleCenter = null;
    target.titleRightTv = null;
    target.tvTask1 = null;
    target.tvTask2 = null;
    target.rlContainer = null;
  }
}
