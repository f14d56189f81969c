/*
 * Looks up the title bar, the add row and the two tab views of a BuildingDetial screen by resource
 * id, stores eight of them in the activity's fields and sends clicks on five of them to its one
 * onClick(View) method, which tells them apart by id. Every lookup is required, so bind needs the
 * layout already set. unbind clears all eight fields but leaves the listeners on the views.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bralatro.eric.smartpolice.R;

public class BuildingDetial$$ViewBinder<T extends BuildingDetial> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing. castView checks the
    // view against the field's declared type, so a change of view type in the layout breaks
    // binding here.
    view = finder.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onClick'");
    target.titleRightTv = finder.castView(view, R.id.title_right_tv, "field 'titleRightTv'");
    // Debounced, so a click that follows another too closely is dropped; a quick double tap on
    // edit reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add, "field 'mLlAdd' and method 'onClick'");
    target.mLlAdd = finder.castView(view, R.id.ll_add, "field 'mLlAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    // The add icon and label get fields only, so initView can set their image and text. They have
    // no listener of their own.
    view = finder.findRequiredView(source, R.id.title_add_iv, "field 'mTitleAddIv'");
    target.mTitleAddIv = finder.castView(view, R.id.title_add_iv, "field 'mTitleAddIv'");
    view = finder.findRequiredView(source, R.id.title_add_tv, "field 'mTitleAddTv'");
    target.mTitleAddTv = finder.castView(view, R.id.title_add_tv, "field 'mTitleAddTv'");
    view = finder.findRequiredView(source, R.id.title_back_iv, "field 'titleBackIv' and method 'onClick'");
    target.titleBackIv = finder.castView(view, R.id.title_back_iv, "field 'titleBackIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_title_center, "field 'mainTitleCenter'");
    target.mainTitleCenter = finder.castView(view, R.id.main_title_center, "field 'mainTitleCenter'");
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
  }

  @Override public void unbind(T target) {
    target.titleRightTv = null;
    target.mLlAdd = null;
    target.mTitleAddIv = null;
    target.mTitleAddTv = null;
    target.titleBackIv = null;
    target.mainTitleCenter = null;
    target.tvTask1 = null;
    target.tvTask2 = null;
  }
}
