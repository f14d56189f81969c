/*
 * Appointment form: the user picks a time and an appointment type through dialogs tied to text
 * views, then types a name, an ID card number, a phone number and a note. onClick routes each tap
 * by view id. The order button runs isSureToNext, which copies the trimmed inputs into fields, and
 * only when it returns true does doPostAppointment post those fields with the stored user id. A
 * success reply closes the page, and a failure reply shows the server's msg.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.bralatro.eric.smartpolice.UI.ListDialog;
import com.bralatro.eric.smartpolice.UI.TimePickDialog;
import com.bralatro.eric.smartpolice.Utils.AndroidUtils;
import com.bralatro.eric.smartpolice.Utils.LogUtil;
import com.bralatro.eric.smartpolice.Utils.MyToast;
import com.bralatro.eric.smartpolice.Utils.SharePreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.Call;

/**
 * {预约页面}
 */
public class MenuAppointment extends BaseActivity {
    @Bind(R.id.title_back_iv)
    ImageView titleBackIv;
    @Bind(R.id.main_title_center)
    TextView mainTitleCenter;
    @Bind(R.id.order_tv_time)
    TextView orderTvTime;
    @Bind(R.id.rl_choice_time)
    LinearLayout rlChoiceTime;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_order_id_card)
    EditText etOrderIdCard;
    @Bind(R.id.et_order_phone)
    EditText etOrderPhone;
    @Bind(R.id.order_tv_content)
    TextView orderTvContent;
    @Bind(R.id.rl_order_content)
    LinearLayout rlOrderContent;
    @Bind(R.id.et_order_tip)
    EditText etOrderTip;
    @Bind(R.id.btn_order)
    Button btnOrder;
    /**
     * These fields are filled by isSureToNext right before each post, so doPostAppointment sends
     * what the form held when the button was pressed.
     */
    private String time;
    private String name;
    private String idCard;
    private String phone;
    private String type;
    private String message;

    /**
     * Filled in initData from R.array.yuyue_type and handed to ListDialog as the choices for
     * orderTvContent.
     */
    private ArrayList<String> orderType = new ArrayList<>();
    View parentView;

    @Override
    protected void initData() {
        // addAll appends, so calling initData a second time on the same instance would list each
        // type twice.
        orderType.addAll(Arrays.asList(getResources().getStringArray(R.array.yuyue_type)));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.menu_appointment);
        parentView = getLayoutInflater().inflate(R.layout.menu_appointment, null);
        // ButterKnife.bind looks the views up in the activity's content, so it must come after
        // setContentView.
        ButterKnife.bind(this);
        mainTitleCenter.setText(getString(R.string.order_title));
    }

    @Override
    protected void setAttribute() {

    }

    /**
     * The ids listed here must match the cases in the switch below; an id with no case is ignored.
     */
    @OnClick({R.id.title_back_iv, R.id.rl_choice_time, R.id.rl_order_content, R.id.btn_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_choice_time:
                //时间选择器
                showTimePick();
                break;
            case R.id.rl_order_content:
                //预约类别转换
                new ListDialog(this, orderTvContent, orderType).show();
                break;
            case R.id.btn_order:
                //输入内容判定
                if (isSureToNext()) {
                    doPostAppointment();
                }
                break;
            case R.id.title_back_iv:
                this.finish();
                break;
        }
    }

    /**
     * post 请求预约
     */
    private void doPostAppointment() {
        // Every parameter except uid is a field that isSureToNext has just stored; uid is read
        // from shared preferences under DataConstants.USER_ID.
        OkHttpUtils.post().url(HttpUtilsConstants.getUrl(HttpUtilsConstants.APPOINTMENT))
                .addParams("uid", SharePreferenceUtil.getString(DataConstants.USER_ID))
                .addParams("time", time)
                .addParams("name", name)
                .addParams("idcard", idCard)
                .addParams("contact", phone)
                .addParams("content", type)
                .addParams("mark", message)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // A failed request only shows a toast, and the form keeps its input for another
                // try.
                MyToast.showToast(MenuAppointment.this, getString(R.string.error_request_inform));
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e(TAG, response);
                // Status is found by matching the code 2000 in the raw body. A body with neither
                // code gets no toast and the page stays open.
                if (response.contains("\"code\":2000")) {
                    //成功
                    MyToast.showToast(MenuAppointment.this, getString(R.string.appointment_success));
                    MenuAppointment.this.finish();
                } else if (response.contains("1000")) {
                    //失败
                    BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
                    MyToast.showToast(MenuAppointment.this, baseResponse.getMsg());
                }
            }
        });
    }

    /**
     * 输入内容判定
     */
    private boolean isSureToNext() {
        // All fields are read and trimmed before any check, so they hold the latest input even
        // when validation fails.
        time = orderTvTime.getText().toString().trim();
        name = etName.getText().toString().trim();
        idCard = etOrderIdCard.getText().toString().trim();
        phone = etOrderPhone.getText().toString().trim();
        type = orderTvContent.getText().toString().trim();
        message = etOrderTip.getText().toString().trim();
        // The ID card is optional and is checked only when it is non-empty. A non-empty result
        // from IDCardValidate is taken as the error message and shown.
        if (!TextUtils.isEmpty(idCard)) {
            try {
                if (!TextUtils.isEmpty(AndroidUtils.IDCardValidate(idCard))) {
                    MyToast.showToast(this, AndroidUtils.IDCardValidate(idCard));
                    return false;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Time, name, phone and type are required, while the ID card and note may be empty. For
        // example, a blank name shows content_cannot_empty and the phone format is never checked.
        if (TextUtils.isEmpty(time) || TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(type)) {
            MyToast.showToast(this, getString(R.string.content_cannot_empty));//输入不能为空
            return false;
        } else if (!AndroidUtils.isMobileNO(phone)) {
            MyToast.showToast(this, getString(R.string.phone_error));
            return false;
        }
        return true;
    }

    /**
     * 时间选择器
     */
    private void showTimePick() {
        // TimePickDialog receives orderTvTime, the view that isSureToNext reads as the appointment
        // time.
        new TimePickDialog(this, orderTvTime).show();
    }
}
