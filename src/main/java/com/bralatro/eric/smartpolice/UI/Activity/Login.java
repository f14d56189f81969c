/*
 * Signs the user in. initView prefills the phone field from saved preferences, and a tap on the
 * login button runs isSureLogin to validate and capture both inputs; only then does doLogin post
 * them. On a success reply the user id, token, phone and password are saved to preferences, where
 * later screens read the user id, and MainActivity replaces this screen.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bralatro.eric.smartpolice.Base.BaseActivity;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.BaseResponse;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.LoginResponse;
import com.bralatro.eric.smartpolice.Constants.DataConstants;
import com.bralatro.eric.smartpolice.Constants.HttpUtilsConstants;
import com.bralatro.eric.smartpolice.R;
import com.bralatro.eric.smartpolice.Utils.LogUtil;
import com.bralatro.eric.smartpolice.Utils.MyToast;
import com.bralatro.eric.smartpolice.Utils.SharePreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class Login extends BaseActivity {


  @Bind(R.id.login_phone) EditText loginPhone;
  @Bind(R.id.login_psw)   EditText loginPsw;
  @Bind(R.id.login)       Button   login;
  /**
   * Filled by isSureLogin as a side effect and read by doLogin, so validation has to run before
   * each request.
   */
  private String userPhone;
  private String userPsw;

  @Override protected void initData() {
  }

  @Override protected void initView() {
    setContentView(R.layout.login);
    ButterKnife.bind(this);
    // Also seeds userPhone, though isSureLogin overwrites it from the field before any request is
    // sent.
    if (!TextUtils.isEmpty(userPhone = SharePreferenceUtil.getString(DataConstants.USER_PHONE))) {
      loginPhone.setText(userPhone);
    }
  }

  @Override protected void setAttribute() {

  }

  @OnClick(R.id.login)
  public void onClick() {
    if (isSureLogin()) {
      doLogin();
    }
  }

  private void doLogin() {
    OkHttpUtils.post().url(HttpUtilsConstants.getUrl(HttpUtilsConstants.USER_LOGIN))
               .addParams("username", userPhone)
               .addParams("pwd", userPsw)
               .build()
               .execute(new StringCallback() {
                 @Override public void onError(Call call, Exception e) {
                           LogUtil.e(TAG, e.toString());
                           MyToast.showToast(Login.this, getString(R.string.error_request_inform));
                 }

                 @Override public void onResponse(String response) {
                           LogUtil.e(TAG, "login response received");
                   // Success is found by a substring match on the raw reply. A reply containing
                   // 1000 shows its message, and any other reply is ignored.
                   if (response.contains("\"code\":2000")) {
                     LoginResponse loginResponse =
                         JSON.parseObject(response, LoginResponse.class);
                     SharePreferenceUtil.putString(DataConstants.USER_ID,
                                                   loginResponse.getData().getId());
                     SharePreferenceUtil.putString(DataConstants.USER_TOKEN,
                                                   loginResponse.getData().getToken());
                     SharePreferenceUtil.putString(DataConstants.USER_PHONE, userPhone);
                     SharePreferenceUtil.putString(DataConstants.USER_PSW, userPsw);
                     startActivity(new Intent(Login.this, MainActivity.class));
                     // Finishing removes the login screen from the back stack, so pressing back in
                     // MainActivity does not return here.
                     finish();
                   } else if (response.contains("1000")) {
                     BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
                     MyToast.showToast(Login.this, baseResponse.getMsg());
                   }
                 }
               });
  }

  private boolean isSureLogin() {
    boolean sure = false;
    // Both values are trimmed. If the phone is empty, the && stops before the password is read and
    // userPsw keeps its old value, but the tip toast shows and false is returned either way.
    if (!TextUtils.isEmpty(userPhone = loginPhone.getText().toString().trim())
        && !TextUtils.isEmpty(userPsw = loginPsw.getText().toString().trim())) {
      sure = true;
    } else {
      MyToast.showToast(this, getString(R.string.login_tips));
    }
    return sure;
  }
}
