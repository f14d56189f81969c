/*
 * Shows a single message handed over in the launching intent. initData reads a serialized
 * Messagebean.DataBean stored under the extra key "messageDetial" and creates the image loader.
 * initView sets the layout, binds the views and fills the avatar, name, time, scope and content
 * from that bean.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralatro.eric.smartpolice.Base.BaseActivity;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.Messagebean;
import com.bralatro.eric.smartpolice.R;
import com.bralatro.eric.smartpolice.UI.CircleImageView;
import com.bralatro.eric.smartpolice.Utils.YwbImageLoader;

public class MessageDetial extends BaseActivity {
    @Bind(R.id.main_title_center)
    TextView mainTitleCenter;
    @Bind(R.id.task_iv)
    CircleImageView taskIv;
    @Bind(R.id.task_title)
    TextView taskTitle;
    @Bind(R.id.task_time)
    TextView taskTime;
    @Bind(R.id.send_area)
    TextView sendArea;
    @Bind(R.id.task_content)
    TextView taskContent;
    private Messagebean.DataBean messageDetial;
    private YwbImageLoader imageLoader;

    @Override
    protected void initData() {
        // Without extras, messageDetial stays null and the bean getters in initView would fail.
        if (getIntent().getExtras() != null)
            messageDetial = (Messagebean.DataBean) getIntent().getExtras().getSerializable("messageDetial");
        imageLoader = new YwbImageLoader();
    }

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, because the binder requires every view
        // id to exist.
        setContentView(R.layout.message_detial);
        ButterKnife.bind(this);
        mainTitleCenter.setText(getString(R.string.message_center));
        // The third argument is a drawable resource passed with the avatar URL, here the default
        // portrait.
        imageLoader.loadImage(messageDetial.getAvatar(), taskIv, R.mipmap.photo_wd_touxiang_nor);
        taskTitle.setText(messageDetial.getName());
        taskTime.setText(messageDetial.getAddtime());
        // TextUtils.isEmpty is true for both null and "". For example, an area of "" shows "send
        // individually", and any non-empty area shows "within jurisdiction".
        if (TextUtils.isEmpty(messageDetial.getArea())) {
            sendArea.setText("单独发送");
        } else {
            sendArea.setText("辖区范围内");
        }
        taskContent.setText(messageDetial.getContent());

    }

    @Override
    protected void setAttribute() {

    }

    /**
     * The generated binder calls this for the title back button, and it simply closes the screen.
     */
    @OnClick(R.id.title_back_iv)
    public void onClick() {
        finish();
    }
}
