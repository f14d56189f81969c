/*
 * Binds the system settings screen for ButterKnife. The title and the alarm switch are looked up
 * by id and cast into the target's fields. The back icon and the two alarm rows get debouncing
 * listeners that forward clicks to target.onClick. The rows and the back icon must exist even
 * though no field keeps them. unbind clears only the two fields.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.kyleduo.switchbutton.SwitchButton;
import com.bralatro.eric.smartpolice.R;

public class MineSystemSetting$$ViewBinder<T extends com.bralatro.eric.smartpolice.UI.Activity.MineSystemSetting> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.main_title_center, "field 'mainTitleCenter'");
        target.mainTitleCenter = (TextView) finder.castView(view, R.id.main_title_center, "field 'mainTitleCenter'");
        // Only the field is set here; the switch's change listener is attached later in the
        // activity's initView.
        view = finder.findRequiredView(source, R.id.m_alarm_switchButton, "field 'mAlarmSwitchButton'");
        target.mAlarmSwitchButton = (SwitchButton) finder.castView(view, R.id.m_alarm_switchButton, "field 'mAlarmSwitchButton'");
        view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_system_alarm_switch, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each DebouncingOnClickListener drops a click that arrives before the previous one has
        // been handled.
        view = finder.findRequiredView(source, R.id.rl_system_alarm_setting, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.mainTitleCenter = null;
        target.mAlarmSwitchButton = null;
    }
}
