/*
 * Binds MenuInfoScan's back icon, title, add row and building list into the target's fields. The
 * back icon and the add row each get a debouncing listener that passes the view to target.onClick,
 * and unbind clears all four fields.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bralatro.eric.smartpolice.R;

public class MenuInfoScan$$ViewBinder<T extends MenuInfoScan> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_iv, "field 'titleBackIv' and method 'onClick'");
    target.titleBackIv = finder.castView(view, R.id.title_back_iv, "field 'titleBackIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_title_center, "field 'mainTitleCenter'");
    target.mainTitleCenter = finder.castView(view, R.id.main_title_center, "field 'mainTitleCenter'");
    // If the layout has no ll_add, bind throws with this description instead of leaving llAdd
    // null.
    view = finder.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onClick'");
    target.llAdd = finder.castView(view, R.id.ll_add, "field 'llAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The list is only stored and gets no click listener here; the activity wires item taps itself
    // through setOnItemClickListener.
    view = finder.findRequiredView(source, R.id.building_info_lv, "field 'buildingInfoLv'");
    target.buildingInfoLv = finder.castView(view, R.id.building_info_lv, "field 'buildingInfoLv'");
  }

  @Override
  public void unbind(T target) {
    target.titleBackIv = null;
    target.mainTitleCenter = null;
    target.llAdd = null;
    target.buildingInfoLv = null;
  }
}
