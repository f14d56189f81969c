/*
 * Sends a notification. The page shows the area stored in preferences, the user picks a type from
 * a list dialog and writes the content, and the send button validates and then posts. isSureToSend
 * maps the chosen label to a code and stores it, together with the trimmed content, in fields that
 * onClick passes to doPostSendNotification. A success reply closes the page, and a failure reply
 * shows the server's msg.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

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
import com.bralatro.eric.smartpolice.UI.ListDialog;
import com.bralatro.eric.smartpolice.Utils.LogUtil;
import com.bralatro.eric.smartpolice.Utils.MyToast;
import com.bralatro.eric.smartpolice.Utils.SharePreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.Call;

public class MenuNotification extends BaseActivity {
    @Bind(R.id.title_back_iv)
    ImageView titleBackIv;
    @Bind(R.id.main_title_center)
    TextView mainTitleCenter;
    @Bind(R.id.notification_tv)
    TextView notificationTv;
    @Bind(R.id.rl_choice_send_type)
    RelativeLayout rlChoiceSendType;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.send_notification)
    Button sendNotification;
    @Bind(R.id.send_tv_type)
    TextView sendType;

    /**
     * Loaded from notification_types in initData. The order of its entries sets the codes "1" to
     * "3" in isSureToSend and the options that ListDialog shows.
     */
    private ArrayList<String> types;
    private String contentStr;
    /**
     * Starts null and is set only by isSureToSend; null means no label has matched yet.
     */
    private String type;

    @Override
    protected void initData() {
        types = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.notification_types)));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.menu_notification);
        ButterKnife.bind(this);
        mainTitleCenter.setText(getString(R.string.notification_title));
        // Shows the value stored in preferences under DataConstants.USER_AREA.
        notificationTv.setText(SharePreferenceUtil.getString(DataConstants.USER_AREA));

    }

    @Override
    protected void setAttribute() {

    }

    @OnClick({R.id.title_back_iv, R.id.rl_choice_send_type, R.id.send_notification})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_choice_send_type:
                //选择通知类别
                new ListDialog(this, sendType, types).show();
                break;
            case R.id.send_notification:
                //鉴定内容
                if (isSureToSend()) {
                    //Post 通知 内容
                    doPostSendNotification(type, contentStr);
                }
                break;
            case R.id.title_back_iv:
                MenuNotification.this.finish();
                break;
        }
    }

    /**
     * Post 通知 内容
     */
    private void doPostSendNotification(String type, String content) {
        // uid is read from preferences at send time, and type is the code from "1" to "3", not the
        // label.
        OkHttpUtils.post().url(HttpUtilsConstants.getUrl(HttpUtilsConstants.MENU_NOTIFICATION))
                .addParams("uid", SharePreferenceUtil.getString(DataConstants.USER_ID))
                .addParams("type", type)
                .addParams("content", content)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // A failed request only shows a toast, and the typed content stays for another
                // try.
                MyToast.showToast(MenuNotification.this, getString(R.string.error_request_inform));
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e(TAG, response);
                // The code 2000 in the body means success and closes the page. With neither code
                // there is no feedback.
                if (response.contains("\"code\":2000")) {
                    MyToast.showToast(MenuNotification.this, getString(R.string.up_tips));
                    MenuNotification.this.finish();
                } else if (response.contains("1000")) {
                    // BaseResponse is parsed only on this path, to show the server's msg.
                    BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
                    MyToast.showToast(MenuNotification.this, baseResponse.getMsg());
                }
            }
        });
    }

    /**
     * The chosen label maps to a code by position, for example the second entry gives "2". If
     * nothing matches, type keeps its earlier value; before any type is picked nothing is sent.
     * notification_types needs at least three entries or get throws.
     */
    private boolean isSureToSend() {
        // The content is trimmed, so leading and trailing spaces are never sent.
        contentStr = etContent.getText().toString().trim();
        String typeStr = sendType.getText().toString().trim();
        // The three checks are separate ifs, so when labels repeat the later index wins; for
        // example, if entries 0 and 2 are equal, the code becomes "3".
        if (types.get(0).equals(typeStr)) {
            type = "1";
        }
        if (types.get(1).equals(typeStr)) {
            type = "2";
        }
        if (types.get(2).equals(typeStr)) {
            type = "3";
        }
        // The content_cannot_empty toast here stands for a missing type, since the content itself
        // is not checked.
        if (type == null) {
            MyToast.showToast(this, getString(R.string.content_cannot_empty));
            return false;
        }
        return true;
    }

}
