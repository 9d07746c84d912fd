/*
 * Butter Knife binding for LoginActivity. It binds the phone and code inputs, the text views
 * labelled wx and yzm, and the login button, and it clears all five in unbind. The one-argument
 * constructor uses the window's decor view as the root.
 */
package com.ixrira.anxinhui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrira.anxinhui.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.et_login_phone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'et_login_phone'", EditText.class);
    target.et_login_yzm = Utils.findRequiredViewAsType(source, R.id.et_login_yzm, "field 'et_login_yzm'", EditText.class);
    target.tv_login_wx = Utils.findRequiredViewAsType(source, R.id.tv_login_wx, "field 'tv_login_wx'", TextView.class);
    target.tv_login_yzm = Utils.findRequiredViewAsType(source, R.id.tv_login_yzm, "field 'tv_login_yzm'", TextView.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so unbind can succeed only once.
    this.target = null;

    target.et_login_phone = null;
    target.et_login_yzm = null;
    target.tv_login_wx = null;
    target.tv_login_yzm = null;
    target.btn_login = null;
  }
}
