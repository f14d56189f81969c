/*
 * Connects the views of MainActivityOld's layout to its fields and its click handler. bind looks
 * up each required view by resource id through the ButterKnife Finder, casts it to the field's
 * type and assigns it. For four ids it also attaches a DebouncingOnClickListener that passes the
 * clicked view to target.onClick, which switches on the view id. unbind clears the nine view
 * fields so the target stops holding them. bind needs the target's layout to be set first, because
 * findRequiredView fails on any id that is missing from source.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bralatro.eric.smartpolice.R;
import com.bralatro.eric.smartpolice.UI.widget.ArcMenu;

public class MainActivityOld$$ViewBinder<T extends com.bralatro.eric.smartpolice.UI.Activity.MainActivityOld> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The last argument only describes the field in the error raised when the id is not found in
    // source.
    view = finder.findRequiredView(source, R.id.main_title_center, "field 'mTitleCenter'");
    target.mTitleCenter = finder.castView(view, R.id.main_title_center, "field 'mTitleCenter'");
    view = finder.findRequiredView(source, R.id.title_back_iv, "field 'mIvback'");
    target.mIvback = finder.castView(view, R.id.title_back_iv, "field 'mIvback'");
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'");
    target.fragmentContainer = finder.castView(view, R.id.fragment_container, "field 'fragmentContainer'");
    // message_dot is both a bound field and a click target, so the same looked-up view gets the
    // field assignment and then a listener.
    view = finder.findRequiredView(source, R.id.message_dot, "field 'messageDot' and method 'onClick'");
    target.messageDot = finder.castView(view, R.id.message_dot, "field 'messageDot'");
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.main_tab_image1, "field 'mTabIv1'");
    target.mTabIv1 = finder.castView(view, R.id.main_tab_image1, "field 'mTabIv1'");
    view = finder.findRequiredView(source, R.id.main_tab_image2, "field 'mTabIv2'");
    target.mTabIv2 = finder.castView(view, R.id.main_tab_image2, "field 'mTabIv2'");
    view = finder.findRequiredView(source, R.id.main_tab_tv1, "field 'mainTabTv1'");
    target.mainTabTv1 = finder.castView(view, R.id.main_tab_tv1, "field 'mainTabTv1'");
    view = finder.findRequiredView(source, R.id.main_tab_tv2, "field 'mainTabTv2'");
    target.mainTabTv2 = finder.castView(view, R.id.main_tab_tv2, "field 'mainTabTv2'");
    view = finder.findRequiredView(source, R.id.home_arcmenu, "field 'homeArcMenu'");
    target.homeArcMenu = finder.castView(view, R.id.home_arcmenu, "field 'homeArcMenu'");
    // rl_home, rl_mine and add_plus get no field, only a listener, and all of them route to the
    // same target.onClick as message_dot.
    view = finder.findRequiredView(source, R.id.rl_home, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_mine, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.add_plus, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mTitleCenter = null;
    target.mIvback = null;
    target.fragmentContainer = null;
    target.messageDot = null;
    target.mTabIv1 = null;
    target.mTabIv2 = null;
    target.mainTabTv1 = null;
    target.mainTabTv2 = null;
    target.homeArcMenu = null;
  }
}
