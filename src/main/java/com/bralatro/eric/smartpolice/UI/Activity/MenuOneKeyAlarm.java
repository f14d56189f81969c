/*
 * Collects a one-key alarm report (address, person, phone, details) from four text fields and
 * posts it with the stored user id. A phone row instead opens the dialer with a fixed number. A
 * tap on submit first runs isSureToReport, which trims the fields into the four String members,
 * and only then doPostCallPolice, which reads those members, so the two must run in that order. A
 * server message or a network failure is shown as a toast.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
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

import okhttp3.Call;

public class MenuOneKeyAlarm extends BaseActivity {
    @Bind(R.id.title_back_iv)
    ImageView titleBackIv;
    @Bind(R.id.main_title_center)
    TextView mainTitleCenter;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.et_people)
    EditText etPeople;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_detail)
    EditText etDetail;
    @Bind(R.id.btn_call)
    Button btnCall;
    @Bind(R.id.call_police)
    RelativeLayout callPolice;
    /**
     * Filled by isSureToReport and read by doPostCallPolice. They hold the last trimmed input, not
     * the live field text.
     */
    private String address;
    private String people;
    private String phone;
    private String detail;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.menu_onkey_alarm);
        // Binding must follow setContentView, since the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        mainTitleCenter.setText(getString(R.string.onekeycall));
    }

    @Override
    protected void setAttribute() {

    }

    @OnClick({R.id.title_back_iv, R.id.btn_call, R.id.call_police})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.btn_call:
                if (isSureToReport()) {
                    doPostCallPolice();
                }
                break;
            case R.id.call_police:
                // ACTION_DIAL only opens the dialer with the number filled in. The user still has
                // to place the call.
                Uri uri = Uri.parse("tel:" + getString(R.string.call_num));
                Intent intent = new Intent(Intent.ACTION_DIAL,uri);
                startActivity(intent);
                break;
        }
    }

    private boolean isSureToReport() {
        address = etAddress.getText().toString().trim();
        people = etPeople.getText().toString().trim();
        phone = etPhone.getText().toString().trim();
        detail = etDetail.getText().toString().trim();
        // Whitespace-only input counts as empty after trim. For example, an address of "   "
        // becomes "", so the toast shows and no request is sent.
        if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(people) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(detail)) {
            return true;
        } else {
            MyToast.showToast(this, getString(R.string.content_cannot_empty));
            return false;

        }
    }

    private void doPostCallPolice() {
        // The parameter names are the server's: the person field goes out as wperson and the
        // detail field as description.
        OkHttpUtils.post().url(HttpUtilsConstants.getUrl(HttpUtilsConstants.ONE_KEY_CALL))
                .addParams("uid", SharePreferenceUtil.getString(DataConstants.USER_ID))
                .addParams("address", address)
                .addParams("tel", phone)
                .addParams("description", detail)
                .addParams("wperson", people)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                MyToast.showToast(MenuOneKeyAlarm.this, getString(R.string.error_request_inform));
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e(TAG, response);
                // Looks for the code 2000 in the raw body and closes the screen on a match. A
                // body with neither code shows nothing; a network error shows a toast.
                if (response.contains("\"code\":2000")) {
                    MyToast.showToast(MenuOneKeyAlarm.this, getString(R.string.onkey_success));
                    finish();
                } else if (response.contains("1000")) {
                    // The body is parsed only here, and only to read its msg for the toast.
                    BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
                    MyToast.showToast(MenuOneKeyAlarm.this, baseResponse.getMsg());
                }
            }
        });

    }

}
