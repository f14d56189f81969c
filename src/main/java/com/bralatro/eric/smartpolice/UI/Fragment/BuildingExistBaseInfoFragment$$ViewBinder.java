/*
 * Connects the nine views of a read-only building detail screen. bind finds each view by resource
 * id in the source, casts it to the field's type and stores it in the target's field, in the order
 * the fields are declared. unbind clears the same nine fields to null. Each lookup is required, so
 * a layout missing any id stops bind with a message naming the field.
 */
package com.bralatro.eric.smartpolice.UI.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bralatro.eric.smartpolice.R;

public class BuildingExistBaseInfoFragment$$ViewBinder<T extends BuildingExistBaseInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.building_info_name_tv, "field 'buildingInfoNameTv'");
    target.buildingInfoNameTv = finder.castView(view, R.id.building_info_name_tv, "field 'buildingInfoNameTv'");
    view = finder.findRequiredView(source, R.id.building_info_address_tv, "field 'buildingInfoAddressTv'");
    target.buildingInfoAddressTv = finder.castView(view, R.id.building_info_address_tv, "field 'buildingInfoAddressTv'");
    view = finder.findRequiredView(source, R.id.building_tudi_xingzhi, "field 'buildingTudiXingzhi'");
    target.buildingTudiXingzhi = finder.castView(view, R.id.building_tudi_xingzhi, "field 'buildingTudiXingzhi'");
    view = finder.findRequiredView(source, R.id.building_use_tv, "field 'buildingUseTv'");
    target.buildingUseTv = finder.castView(view, R.id.building_use_tv, "field 'buildingUseTv'");
    view = finder.findRequiredView(source, R.id.building_jiegou_tv, "field 'buildingJiegouTv'");
    target.buildingJiegouTv = finder.castView(view, R.id.building_jiegou_tv, "field 'buildingJiegouTv'");
    view = finder.findRequiredView(source, R.id.building_location_tv, "field 'buildingLocationTv'");
    target.buildingLocationTv = finder.castView(view, R.id.building_location_tv, "field 'buildingLocationTv'");
    // The three image slots are bound last; the fragment sizes and fills them from the building's
    // picture list and opens a viewer at the matching index when one is tapped.
    view = finder.findRequiredView(source, R.id.building_iv1, "field 'buildingIv1'");
    target.buildingIv1 = finder.castView(view, R.id.building_iv1, "field 'buildingIv1'");
    view = finder.findRequiredView(source, R.id.building_iv2, "field 'buildingIv2'");
    target.buildingIv2 = finder.castView(view, R.id.building_iv2, "field 'buildingIv2'");
    view = finder.findRequiredView(source, R.id.building_iv3, "field 'buildingIv3'");
    target.buildingIv3 = finder.castView(view, R.id.building_iv3, "field 'buildingIv3'");
  }

  /**
   * Clearing every field lets the fragment detect, by a null field, that its view is gone when a
   * late network reply arrives.
   */
  @Override public void unbind(T target) {
    target.buildingInfoNameTv = null;
    target.buildingInfoAddressTv = null;
    target.buildingTudiXingzhi = null;
    target.buildingUseTv = null;
    target.buildingJiegouTv = null;
    target.buildingLocationTv = null;
    target.buildingIv1 = null;
    target.buildingIv2 = null;
    target.buildingIv3 = null;
  }
}
