/*
 * Binds the household list view by its resource id into the target fragment's field, requiring it
 * to exist in the layout, and clears that field to null on unbind.
 */
package com.bralatro.eric.smartpolice.UI.Fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.bralatro.eric.smartpolice.R;

public class BuildingHouseHoldFragment$$ViewBinder<T extends BuildingHouseHoldFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_house_hold, "field 'lvHouseHold'");
    target.lvHouseHold = finder.castView(view, R.id.lv_house_hold, "field 'lvHouseHold'");
  }

  @Override public void unbind(T target) {
    target.lvHouseHold = null;
  }
}
