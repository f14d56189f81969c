/*
 * Connects the six views a building form fragment uses. bind looks up each view by its resource id
 * in the given source, casts it to the field's type and stores it in the matching field of the
 * target. unbind sets those same fields back to null. Each lookup is required, so a layout lacking
 * any of these ids makes bind fail with a message naming the field.
 */
package com.bralatro.eric.smartpolice.UI.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bralatro.eric.smartpolice.R;

public class BuildingBaseInfoFragment$$ViewBinder<T extends BuildingBaseInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.building_info_name_et, "field 'buildingInfoNameEt'");
    target.buildingInfoNameEt = finder.castView(view, R.id.building_info_name_et, "field 'buildingInfoNameEt'");
    view = finder.findRequiredView(source, R.id.building_info_address_et, "field 'buildingInfoAddressEt'");
    target.buildingInfoAddressEt = finder.castView(view, R.id.building_info_address_et, "field 'buildingInfoAddressEt'");
    view = finder.findRequiredView(source, R.id.building_tudi_xingzhi, "field 'buildingTudiXingzhi'");
    target.buildingTudiXingzhi = finder.castView(view, R.id.building_tudi_xingzhi, "field 'buildingTudiXingzhi'");
    view = finder.findRequiredView(source, R.id.building_use_tv, "field 'buildingUseTv'");
    target.buildingUseTv = finder.castView(view, R.id.building_use_tv, "field 'buildingUseTv'");
    view = finder.findRequiredView(source, R.id.building_jiegou_et, "field 'buildingJiegouEt'");
    target.buildingJiegouEt = finder.castView(view, R.id.building_jiegou_et, "field 'buildingJiegouEt'");
    // The clickable row for the building's use is bound under the field name buildingUse, not a
    // name taken from its id.
    view = finder.findRequiredView(source, R.id.ll_user_building, "field 'buildingUse'");
    target.buildingUse = finder.castView(view, R.id.ll_user_building, "field 'buildingUse'");
  }

  @Override public void unbind(T target) {
    target.buildingInfoNameEt = null;
    target.buildingInfoAddressEt = null;
    target.buildingTudiXingzhi = null;
    target.buildingUseTv = null;
    target.buildingJiegouEt = null;
    target.buildingUse = null;
  }
}
