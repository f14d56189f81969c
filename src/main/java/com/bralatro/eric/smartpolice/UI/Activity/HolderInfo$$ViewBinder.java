/*
 * Connects HolderInfo's title text and member list fields to views found by id in the given
 * source, casting each to its field type. It also makes the back icon call target.onClick()
 * through a listener that ignores rapid repeat clicks. unbind clears both fields but leaves the
 * listener on the view.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bralatro.eric.smartpolice.R;

public class HolderInfo$$ViewBinder<T extends HolderInfo> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_title_center, "field 'mainTitleCenter'");
    target.mainTitleCenter = finder.castView(view, R.id.main_title_center, "field 'mainTitleCenter'");
    view = finder.findRequiredView(source, R.id.house_member, "field 'houseMember'");
    target.houseMember = finder.castView(view, R.id.house_member, "field 'houseMember'");
    // The back icon is looked up only to attach its listener; no field keeps it.
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mainTitleCenter = null;
    target.houseMember = null;
  }
}
