/*
 * Base for the app's screens. Each onCreate starts push tracking, opens the user-info preferences
 * file, then calls the subclass's three setup hooks in a fixed order. Subclasses send network
 * calls through executeRequest and can take a shared error handler that toasts and logs failures.
 */
package com.bralatro.eric.smartpolice.Base;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.charlie.lee.androidcommon.http.RequestManager;
import com.umeng.message.PushAgent;
import com.bralatro.eric.smartpolice.Constants.DataConstants;
import com.bralatro.eric.smartpolice.R;
import com.bralatro.eric.smartpolice.Utils.LogUtil;
import com.bralatro.eric.smartpolice.Utils.MyToast;
import com.bralatro.eric.smartpolice.Utils.SharePreferenceUtil;

public abstract class BaseActivity extends AppCompatActivity {

    public static final String TAG = "SMART_POLICE";
    /**
     * This is assigned in onCreate before any hook runs, so initData, initView and setAttribute
     * can all read it.
     */
    protected SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化推送
        PushAgent.getInstance(this).onAppStart();
        // 初始化配置文件
        preferences = SharePreferenceUtil.init(this, DataConstants.USER_INFO_SP_NAME);

        // Order matters: data is prepared before views are built, and setAttribute runs last so it
        // can attach listeners and adapters to views that initView set up.
        initData();
        initView();
        setAttribute();
    }

    /**
     * 设置属性操作，例如setAdapter，为控件设置监听事件
     */
    protected abstract void setAttribute();

    /**
     * 初始化布局参数
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    public void executeRequest(Request<?> request) {
        RequestManager.getInstance().addRequest(request, this);
    }

    /**
     * Builds a new listener on each call. On failure it shows the request-error string and logs
     * the error under TAG plus a network-error suffix.
     */
    protected Response.ErrorListener getErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyToast.makeText(BaseActivity.this, R.string.error_request_inform, Toast.LENGTH_SHORT).show();
                LogUtil.e(TAG + "网络请求错误", error.toString());
            }
        };
    }

}
