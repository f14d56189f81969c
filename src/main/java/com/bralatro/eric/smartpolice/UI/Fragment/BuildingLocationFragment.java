/*
 * Third page of AddBuildingInfo. A map click records the point, marks it, and sets the host's
 * upLocation flag. The host then reads the point through getLocation when saving.
 */
package com.bralatro.eric.smartpolice.UI.Fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.bralatro.eric.smartpolice.Base.BaseFragment;
import com.bralatro.eric.smartpolice.R;
import com.bralatro.eric.smartpolice.UI.Activity.AddBuildingInfo;

/**
 * AddBuildingInfo 的第三页：在地图上点击选定建筑物的位置，保存时由 getLocation() 取出。
 */
public class BuildingLocationFragment extends BaseFragment {

    private MapView mapView;
    /**
     * 点击地图选定的位置，未选时为 null
     */
    private LatLng location;

    @Override
    protected View createView() {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_building_location, null);
        mapView = (MapView) view.findViewById(R.id.building_location_mapview);
        return view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View convertView) {
        mapView.setOnMapClickListener(new MapView.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
                // Each click replaces the point. The map is cleared before the new marker is
                // added, so the latest click is the one marked.
                location = point;
                mapView.clear();
                mapView.addMarker(point);
                // 选了位置，保存时一并上传经纬度
                ((AddBuildingInfo) getActivity()).upLocation = true;
            }
        });
    }

    @Override
    protected void setAttribute() {

    }

    /**
     * Returns null until the map has been clicked at least once.
     */
    public LatLng getLocation() {
        return location;
    }
}
