/*
 * Changes the user's password. On submit, isSureModify checks the three inputs against each other
 * and against the password stored in preferences. Only if that check passes does doPostModifyPsw
 * send the new password. On a success response the new password is saved locally and the screen
 * closes.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

public class MinePswModify extends BaseActivity {

    @Bind(R.id.title_back_iv)
    ImageView titleBackIv;
    @Bind(R.id.main_title_center)
    TextView mainTitleCenter;
    @Bind(R.id.et_user_psw_old)
    EditText etUserPswOld;
    @Bind(R.id.et_user_psw_new1)
    EditText etUserPswNew1;
    @Bind(R.id.et_user_psw_new2)
    EditText etUserPswNew2;
    @Bind(R.id.btn_user_psw_modify)
    Button btnUserPswModify;

    /**
     * Holds the trimmed new password. isSureModify writes it, and the request and its callback
     * read it.
     */
    String pswNew1;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.mine_modify_psw);
        ButterKnife.bind(this);
        mainTitleCenter.setText(getString(R.string.mine_psw_modify));
    }

    @Override
    protected void setAttribute() {

    }

    @OnClick({R.id.title_back_iv, R.id.btn_user_psw_modify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;

            case R.id.btn_user_psw_modify:
                // The request is sent only when validation returns true. Each failed check has
                // already shown its own toast.
                if (isSureModify())
                    doPostModifyPsw();
                break;
            default:
                break;
        }
    }

    /**
     * POSTs uid and pwd to the user-modify endpoint.
     */
    private void doPostModifyPsw() {
        OkHttpUtils.post()
                .url(HttpUtilsConstants.getUrl(HttpUtilsConstants.USER_INFO_MODIFY))
                .addParams("uid", SharePreferenceUtil.getString(DataConstants.USER_ID))
                .addParams("pwd", pswNew1)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        MyToast.showToast(MinePswModify.this, getString(R.string.error_request_inform));
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e(TAG, response);
                        if (response.contains("\"code\":2000")) {
                            // The local copy is updated only on success, because the next change
                            // compares the old-password input against USER_PSW.
                            SharePreferenceUtil.putString(DataConstants.USER_PSW, pswNew1);
                            MyToast.showToast(MinePswModify.this, getString(R.string.psw_modify_success));
                            finish();
                        } else if (response.contains("1000")) {
                            BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
                            MyToast.showToast(MinePswModify.this, baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Checks in order: all three fields are non-empty after trimming, the old password equals the
     * stored one, and the two new entries match. For example, if the old entry equals the stored
     * password but new1 is "x1" and new2 is "x2", it fails the third check with psw_error_1.
     */
    private boolean isSureModify() {
        String pswOld = etUserPswOld.getText().toString().trim();
        // The field is assigned before any check, so it changes even when validation fails.
        pswNew1 = etUserPswNew1.getText().toString().trim();
        String pswNew2 = etUserPswNew2.getText().toString().trim();
        if (!TextUtils.isEmpty(pswOld) && !TextUtils.isEmpty(pswNew1) && !TextUtils.isEmpty(pswNew2)) {
            if (!pswOld.equals(SharePreferenceUtil.getString(DataConstants.USER_PSW))) {
                MyToast.showToast(this, getString(R.string.psw_error));
                return false;
            }
            if (!pswNew1.equals(pswNew2)) {
                MyToast.showToast(this, getString(R.string.psw_error_1));
                return false;
            }
        } else {
            MyToast.showToast(this, getString(R.string.login_psw_hint));
            return false;
        }
        return true;
    }
}
