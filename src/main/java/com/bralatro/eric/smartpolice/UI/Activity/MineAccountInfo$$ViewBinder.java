/*
 * Stores the account screen's six views in the target activity's fields. It attaches debounced
 * listeners to the back button and the avatar-change row. bind needs the layout to be set first,
 * because each required lookup throws on a missing id. unbind clears only the stored fields.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bralatro.eric.smartpolice.R;
import com.bralatro.eric.smartpolice.UI.CircleImageView;

public class MineAccountInfo$$ViewBinder<T extends com.bralatro.eric.smartpolice.UI.Activity.MineAccountInfo> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_title_center, "field 'mTitleCenter'");
    target.mTitleCenter = finder.castView(view, R.id.main_title_center, "field 'mTitleCenter'");
    view = finder.findRequiredView(source, R.id.user_iv_icon, "field 'userIvIcon'");
    target.userIvIcon = finder.castView(view, R.id.user_iv_icon, "field 'userIvIcon'");
    view = finder.findRequiredView(source, R.id.user_tv_num, "field 'userTvNum'");
    target.userTvNum = finder.castView(view, R.id.user_tv_num, "field 'userTvNum'");
    view = finder.findRequiredView(source, R.id.user_tv_xiaqu, "field 'userTvXiaqu'");
    target.userTvXiaqu = finder.castView(view, R.id.user_tv_xiaqu, "field 'userTvXiaqu'");
    view = finder.findRequiredView(source, R.id.user_tv_duty, "field 'userTvDuty'");
    target.userTvDuty = finder.castView(view, R.id.user_tv_duty, "field 'userTvDuty'");
    view = finder.findRequiredView(source, R.id.user_tv_phone, "field 'userTvPhone'");
    target.userTvPhone = finder.castView(view, R.id.user_tv_phone, "field 'userTvPhone'");
    // The back button gets a listener only and is not kept in a field.
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // The tapped view is passed on so that the single onClick(View) in the activity can tell
          // the two buttons apart by id.
          target.onClick(p0);
        }
      });
    // The avatar-change row is also listener-only. Its taps reach the same onClick, which starts
    // the photo picker for this id.
    view = finder.findRequiredView(source, R.id.rl_user_icon_change, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the six stored view fields need clearing. The two listener-only views have no field to
   * reset.
   */
  @Override
  public void unbind(T target) {
    target.mTitleCenter = null;
    target.userIvIcon = null;
    target.userTvNum = null;
    target.userTvXiaqu = null;
    target.userTvDuty = null;
    target.userTvPhone = null;
  }
}
