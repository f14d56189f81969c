/*
 * Started service that turns location fixes into trail uploads for one task. onStartCommand stores
 * the task id from the intent and registers one listener with the GPS and network providers that
 * exist on the device. Each fix from either provider is posted with the stored user id and task
 * id. onDestroy unregisters the listener. There is no binding, so the service runs only through
 * startService/stopService.
 */
package com.bralatro.eric.smartpolice.UI;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import com.bralatro.eric.smartpolice.Constants.DataConstants;
import com.bralatro.eric.smartpolice.Constants.HttpUtilsConstants;
import com.bralatro.eric.smartpolice.Utils.LogUtil;
import com.bralatro.eric.smartpolice.Utils.SharePreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 任务接受后由 TaskDetial 启动（extra "taskId"），直到停止前把设备的每次定位上传为该任务的巡逻轨迹。
 */
public class UploadLocationService extends Service {

    /**
     * 两次定位的最短间隔（毫秒）和最短距离（米）
     */
    private static final long MIN_TIME = 10 * 1000;
    /**
     * Both limits must be passed before the provider delivers a new fix, for example 10 s and 10
     * m.
     */
    private static final float MIN_DISTANCE = 10;

    private LocationManager locationManager;
    private String taskID;

    /**
     * A single listener serves both providers, so fixes from GPS and network are interleaved in
     * the upload order.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            doPostLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    /**
     * Returning null makes the service unbindable.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command overwrites taskID, so later fixes are posted under the most recently
        // started task.
        taskID = intent.getStringExtra("taskId");
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // GPS 和网络定位，设备上有哪个就用哪个
        try {
            // Only providers the device lists are requested. If neither exists, or permission is
            // missing, no fixes arrive and nothing is posted.
            if (locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME, MIN_DISTANCE, locationListener);
            }
            if (locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME, MIN_DISTANCE, locationListener);
            }
        } catch (SecurityException e) {
            // 没有定位权限
            LogUtil.e("SMART_POLICE", e.toString());
        }
        // 被系统杀掉后重启时重新送回同一个 Intent，继续上传同一任务的轨迹
        return START_REDELIVER_INTENT;
    }

    private void doPostLocation(Location location) {
        // The user id is read from preferences on every post, so SharePreferenceUtil must already
        // be initialised. Failed posts are dropped without retry, and the reply is only logged.
        OkHttpUtils.post().url(HttpUtilsConstants.getUrl(HttpUtilsConstants.UP_LOADTASK_LINE))
                .addParams("uid", SharePreferenceUtil.getString(DataConstants.USER_ID))
                .addParams("taskid", taskID)
                .addParams("longitude", String.valueOf(location.getLongitude()))
                .addParams("latitude", String.valueOf(location.getLatitude()))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("SMART_POLICE", response);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 停止定位
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }
}
