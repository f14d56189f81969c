/*
 * Connects Login's phone and password inputs and its login button to views found by id in the
 * given source, casting each to its field type. It also makes that button call target.onClick()
 * through a listener that ignores rapid repeat taps. unbind clears all three fields.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bralatro.eric.smartpolice.R;

public class Login$$ViewBinder<T extends Login> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_phone, "field 'loginPhone'");
    target.loginPhone = finder.castView(view, R.id.login_phone, "field 'loginPhone'");
    view = finder.findRequiredView(source, R.id.login_psw, "field 'loginPsw'");
    target.loginPsw = finder.castView(view, R.id.login_psw, "field 'loginPsw'");
    // The same view both fills the login field and receives the click listener.
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.loginPhone = null;
    target.loginPsw = null;
    target.login = null;
  }
}
