/*
 * Stores the password-change screen's six views in the target's fields. It attaches debounced
 * clicks to the back icon and the submit button, both routed to onClick(View). bind needs the
 * layout in place first, because each required lookup throws when its id is absent. unbind nulls
 * all six fields.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bralatro.eric.smartpolice.R;

public class MinePswModify$$ViewBinder<T extends com.bralatro.eric.smartpolice.UI.Activity.MinePswModify> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view is both kept in a field and given a listener, so one lookup serves both. The
    // description string names both uses for error messages.
    view = finder.findRequiredView(source, R.id.title_back_iv, "field 'titleBackIv' and method 'onClick'");
    target.titleBackIv = finder.castView(view, R.id.title_back_iv, "field 'titleBackIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // The clicked view is passed through so onClick can tell back from submit by id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.main_title_center, "field 'mainTitleCenter'");
    target.mainTitleCenter = finder.castView(view, R.id.main_title_center, "field 'mainTitleCenter'");
    view = finder.findRequiredView(source, R.id.et_user_psw_old, "field 'etUserPswOld'");
    target.etUserPswOld = finder.castView(view, R.id.et_user_psw_old, "field 'etUserPswOld'");
    view = finder.findRequiredView(source, R.id.et_user_psw_new1, "field 'etUserPswNew1'");
    target.etUserPswNew1 = finder.castView(view, R.id.et_user_psw_new1, "field 'etUserPswNew1'");
    view = finder.findRequiredView(source, R.id.et_user_psw_new2, "field 'etUserPswNew2'");
    target.etUserPswNew2 = finder.castView(view, R.id.et_user_psw_new2, "field 'etUserPswNew2'");
    // The submit button is likewise stored and wired with the same shared handler.
    view = finder.findRequiredView(source, R.id.btn_user_psw_modify, "field 'btnUserPswModify' and method 'onClick'");
    target.btnUserPswModify = finder.castView(view, R.id.btn_user_psw_modify, "field 'btnUserPswModify'");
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
   * Every looked-up view here has a field, so all six are cleared, including the two clickable
   * ones.
   */
  @Override
  public void unbind(T target) {
    target.titleBackIv = null;
    target.mainTitleCenter = null;
    target.etUserPswOld = null;
    target.etUserPswNew1 = null;
    target.etUserPswNew2 = null;
    target.btnUserPswModify = null;
  }
}
