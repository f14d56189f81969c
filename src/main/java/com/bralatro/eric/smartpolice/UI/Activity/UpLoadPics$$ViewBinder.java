/*
 * Binds UpLoadPics's title text, save label, picture grid and content box to the layout. Clicks on
 * the save label and the back icon go to its onClick through debouncing listeners. The back icon
 * is looked up only to attach its listener, so it has no field and unbind leaves it alone; unbind
 * nulls the four stored fields.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bralatro.eric.smartpolice.R;

public class UpLoadPics$$ViewBinder<T extends UpLoadPics> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_title_center, "field 'mainTitleCenter'");
    target.mainTitleCenter = finder.castView(view, R.id.main_title_center, "field 'mainTitleCenter'");
    // The save label is both a field and a click source; a tap on it runs the upload through
    // onClick.
    view = finder.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onClick'");
    target.titleRightTv = finder.castView(view, R.id.title_right_tv, "field 'titleRightTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pic_gv, "field 'picGv'");
    target.picGv = finder.castView(view, R.id.pic_gv, "field 'picGv'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'mTaskContent'");
    target.mTaskContent = finder.castView(view, R.id.et_content, "field 'mTaskContent'");
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mainTitleCenter = null;
    target.titleRightTv = null;
    target.picGv = null;
    target.mTaskContent = null;
  }
}
