/*
 * Connects MainActivity's title text, back icon, fragment container, message dot and tab grid to
 * views found by id in the given source, casting each to its field type. Every one is required,
 * and unbind sets all five fields back to null. No click listener is attached here, since
 * MainActivity hides the back icon and handles tab clicks itself.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bralatro.eric.smartpolice.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_title_center, "field 'mTitleCenter'");
    target.mTitleCenter = finder.castView(view, R.id.main_title_center, "field 'mTitleCenter'");
    view = finder.findRequiredView(source, R.id.title_back_iv, "field 'mIvback'");
    target.mIvback = finder.castView(view, R.id.title_back_iv, "field 'mIvback'");
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'");
    target.fragmentContainer = finder.castView(view, R.id.fragment_container, "field 'fragmentContainer'");
    view = finder.findRequiredView(source, R.id.message_dot, "field 'messageDot'");
    target.messageDot = finder.castView(view, R.id.message_dot, "field 'messageDot'");
    // The tab grid gets its item listener in MainActivity.initView, not here.
    view = finder.findRequiredView(source, R.id.gv_tabs, "field 'mGvTabs'");
    target.mGvTabs = finder.castView(view, R.id.gv_tabs, "field 'mGvTabs'");
  }

  @Override public void unbind(T target) {
    target.mTitleCenter = null;
    target.mIvback = null;
    target.fragmentContainer = null;
    target.messageDot = null;
    target.mGvTabs = null;
  }
}
