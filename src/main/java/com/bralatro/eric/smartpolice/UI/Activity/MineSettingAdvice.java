/*
 * Activity where a user writes advice text, with a 150-character counter, and posts it to the
 * server. initView sets the layout, binds the views, titles the page and attaches the counter
 * watcher. Clicking commit checks the text and calls doPostAdvice. doPostAdvice sends the stored
 * user id and the message, and its callbacks show a toast and, on success, close the screen. The
 * back icon finishes the activity.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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

public class MineSettingAdvice extends BaseActivity {
    @Bind(R.id.main_title_center)
    TextView mainTitleCenter;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_input_num)
    TextView tvInputNum;
    @Bind(R.id.btn_commit)
    Button btnCommit;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.mine_setting_advice);
        ButterKnife.bind(this);
        mainTitleCenter.setText(getString(R.string.mine_advice));
        initEditText();
    }

    /**
     * Keeps tvInputNum showing how many of the 150 characters remain; for example, 30 typed
     * characters show text_1 + 120 + text_2.
     */
    private void initEditText() {
        etContent.addTextChangedListener(new TextWatcher() {
            // Holds the text as it was before the latest edit, for the check in afterTextChanged.
            private CharSequence temp;
            private final int charMaxNum = 150;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvInputNum.setText(getString(R.string.text_1) + (charMaxNum - s.length()) + getString(R.string.text_2));
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The test uses temp, the text before this edit, and only shows a toast; the
                // entered text is left as typed.
                if (temp.length() > charMaxNum) {

                    Toast.makeText(getApplicationContext(), getString(R.string.tooMore), Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    @Override
    protected void setAttribute() {

    }

    /**
     * Shared handler for the commit button and the back icon, dispatched by view id.
     */
    @OnClick({R.id.btn_commit, R.id.title_back_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // The emptiness check and the post both use the trimmed text.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    MyToast.showToast(MineSettingAdvice.this, getString(R.string.content_cannot_empty));
                } else {
                    doPostAdvice(etContent.getText().toString().trim());
                }
                break;
            case R.id.title_back_iv:
                finish();
                break;
        }
    }

    /**
     * Posts the form parameters uid and msg to the ADVICE_SEND URL; uid is read from shared
     * preferences under USER_ID.
     */
    private void doPostAdvice(String advice) {
        OkHttpUtils.post()
                .url(HttpUtilsConstants.getUrl(HttpUtilsConstants.ADVICE_SEND))
                .addParams("uid", SharePreferenceUtil.getString(DataConstants.USER_ID))
                .addParams("msg", advice)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A failed request only shows a toast and keeps the screen open, so the
                        // text can be sent again.
                        MyToast.showToast(MineSettingAdvice.this, getString(R.string.error_request_inform));
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e(TAG, response);
                        // The code 2000 in the body means success. Only success closes the
                        // screen.
                        if (response.contains("\"code\":2000")) {
                            MyToast.showToast(MineSettingAdvice.this, getString(R.string.advice_success));
                            finish();
                        } else if (response.contains("1000")) {
                            BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
                            MyToast.showToast(MineSettingAdvice.this, baseResponse.getMsg());
                        }
                    }
                });
    }
}
