/*
 * Activity for system settings where a switch turns push messages on or off. initView loads the
 * layout, binds the views and sets the switch from the stored PUSH_STATE. The listener is attached
 * after that, so the initial setChecked does not trigger it. Toggling stores the new state and
 * enables or disables the PushAgent. The alarm setting row opens RingList.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.umeng.message.PushAgent;
import com.bralatro.eric.smartpolice.Base.BaseActivity;
import com.bralatro.eric.smartpolice.Constants.DataConstants;
import com.bralatro.eric.smartpolice.R;
import com.bralatro.eric.smartpolice.Utils.LogUtil;
import com.bralatro.eric.smartpolice.Utils.SharePreferenceUtil;

public class MineSystemSetting extends BaseActivity {
    @Bind(R.id.main_title_center)
    TextView mainTitleCenter;
    @Bind(R.id.m_alarm_switchButton)
    SwitchButton mAlarmSwitchButton;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.mine_system_setting);
        ButterKnife.bind(this);
        mainTitleCenter.setText(getString(R.string.mine_setting));
        // PUSH_STATE 0 means push is on and 1 means off, so the switch starts checked only when
        // the stored value is 0.
        mAlarmSwitchButton.setChecked(SharePreferenceUtil.getInt(DataConstants.PUSH_STATE) == 0);
        mAlarmSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The preference changes along with the PushAgent, so the next visit shows the
                // same switch position.
                if (isChecked) {
                    //开启推送接收
                    SharePreferenceUtil.putInt(DataConstants.PUSH_STATE, 0);
                    PushAgent.getInstance(MineSystemSetting.this).enable();
                    LogUtil.e(TAG, "推送打开了");
                } else {
                    //关闭推送接收
                    SharePreferenceUtil.putInt(DataConstants.PUSH_STATE, 1);
                    PushAgent.getInstance(MineSystemSetting.this).disable();
                    LogUtil.e(TAG, "推送关闭了");
                }
            }
        });
    }

    @Override
    protected void setAttribute() {

    }

    /**
     * Dispatches clicks from the back icon and the two alarm rows by view id.
     */
    @OnClick({R.id.title_back_iv, R.id.rl_system_alarm_setting, R.id.rl_system_alarm_switch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.rl_system_alarm_setting:
                // RingList opens on top of this screen, which stays on the back stack.
                startActivity(new Intent(MineSystemSetting.this, RingList.class));
                break;
            case R.id.rl_system_alarm_switch:
                break;

        }
    }
}
