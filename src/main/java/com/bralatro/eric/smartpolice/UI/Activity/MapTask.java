/*
 * Shows either a building's location or a task's patrol track on a map, depending on the Intent
 * extras. initView picks the mode: type "1" parses "latu" and "longtu" into one point, then
 * centres on it and marks it. Any other type posts the user id and task id to the task location
 * endpoint. The async reply handler builds a polyline from the returned points, centres the map on
 * the middle of their bounding box and draws the line, or shows the reply's msg when the request
 * fails.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.bralatro.eric.smartpolice.Base.BaseActivity;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.BaseResponse;
import com.bralatro.eric.smartpolice.Constants.DataConstants;
import com.bralatro.eric.smartpolice.Constants.HttpUtilsConstants;
import com.bralatro.eric.smartpolice.R;
import com.bralatro.eric.smartpolice.Utils.LogUtil;
import com.bralatro.eric.smartpolice.Utils.MyToast;
import com.bralatro.eric.smartpolice.Utils.SharePreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 地图页面：带 "taskid" 时画出任务的巡逻轨迹；"type" 为 "1" 时标出 "latu"、"longtu" 给出的建筑物位置。
 */
public class MapTask extends BaseActivity {

    private TextView mainTitleCenter;
    private MapView mapView;

    /**
     * Both stay null when the Intent has no extras. A null type falls through to the track branch
     * and sends a null task id.
     */
    private String taskID;
    private String type;

    @Override
    protected void initData() {
        if (getIntent().getExtras() != null) {
            taskID = getIntent().getExtras().getString("taskid");
            type = getIntent().getExtras().getString("type");
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_map_task);
        mainTitleCenter = (TextView) findViewById(R.id.main_title_center);
        mapView = (MapView) findViewById(R.id.map_task_mapview);
        findViewById(R.id.title_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Writing the literal first makes a null type safe and sends it to the track branch.
        if ("1".equals(type)) {
            //建筑物位置
            mainTitleCenter.setText("建筑物位置");
            // Both extras must be decimal text. A missing extra or other text makes parseDouble
            // throw while the view is being set up.
            LatLng point = new LatLng(Double.parseDouble(getIntent().getExtras().getString("latu")),
                    Double.parseDouble(getIntent().getExtras().getString("longtu")));
            mapView.setCenter(point);
            mapView.addMarker(point);
        } else {
            //任务轨迹
            mainTitleCenter.setText("任务轨迹");
            // The request starts during initView, and the map is updated later on the callback.
            doPostGetTaskLocation();
        }
    }

    @Override
    protected void setAttribute() {

    }

    private void doPostGetTaskLocation() {
        // The uid comes from shared preferences, so the user has to have been stored there at
        // login.
        OkHttpUtils.post().url(HttpUtilsConstants.getUrl(HttpUtilsConstants.GET_TASK_LOCATION))
                .addParams("uid", SharePreferenceUtil.getString(DataConstants.USER_ID))
                .addParams("taskid", taskID)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // A network or transport failure only shows a generic toast and leaves the map
                // empty.
                MyToast.showToast(MapTask.this, getString(R.string.error_request_inform));
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e(TAG, response);
                // Success is detected by finding the exact text "code":2000, with no space after
                // the colon, in the raw reply before anything is parsed.
                if (response.contains("\"code\":2000")) {
                    // data is expected to be an array of objects, each with latitude and longitude
                    // fields.
                    JSONArray data = JSON.parseObject(response).getJSONArray("data");
                    List<LatLng> points = new ArrayList<LatLng>();
                    // Each bound starts at the opposite extreme of its valid range, so the first
                    // point sets both its min and its max. For example, a single point at (30,
                    // 120) leaves min and max equal to it.
                    double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
                    if (data != null) {
                        for (int i = 0; i < data.size(); i++) {
                            JSONObject point = data.getJSONObject(i);
                            // Read with getDoubleValue, which gives 0 when a field is missing, so
                            // such a point lands at (0, 0) and stretches the bounds.
                            LatLng latLng = new LatLng(point.getDoubleValue("latitude"), point.getDoubleValue("longitude"));
                            points.add(latLng);
                            minLat = Math.min(minLat, latLng.latitude);
                            maxLat = Math.max(maxLat, latLng.latitude);
                            minLng = Math.min(minLng, latLng.longitude);
                            maxLng = Math.max(maxLng, latLng.longitude);
                        }
                    }
                    // 以轨迹范围的中点为地图中心画出轨迹
                    if (points.size() > 0) {
                        // The centre is the midpoint of the bounding box. Points at (30.0, 120.0)
                        // and (30.2, 120.4) give a centre of (30.1, 120.2). With no points nothing
                        // is drawn.
                        mapView.setCenter(new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2));
                        mapView.addPolyline(points);
                    }
                } else if (response.contains("1000")) {
                    BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
                    MyToast.showToast(MapTask.this, baseResponse.getMsg());
                }
            }
        });
    }
}
