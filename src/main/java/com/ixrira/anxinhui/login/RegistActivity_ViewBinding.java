/*
 * Binds each view field of a `RegistActivity` to the layout view with the matching id, and clears
 * those fields again on `unbind`. The one-argument constructor uses the window's decor view as the
 * search root.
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

public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is missing or the view is not of the given class,
    // naming the field in its message.
    target.tv_regist_invitation = Utils.findRequiredViewAsType(source, R.id.tv_regist_invitation, "field 'tv_regist_invitation'", TextView.class);
    target.et_regist_phone = Utils.findRequiredViewAsType(source, R.id.et_regist_phone, "field 'et_regist_phone'", EditText.class);
    target.et_regist_yzm = Utils.findRequiredViewAsType(source, R.id.et_regist_yzm, "field 'et_regist_yzm'", EditText.class);
    target.btn_regist = Utils.findRequiredViewAsType(source, R.id.btn_regist, "field 'btn_regist'", Button.class);
    target.btn_regist_yzm = Utils.findRequiredViewAsType(source, R.id.btn_regist_yzm, "field 'btn_regist_yzm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistActivity target = this.target;
    // `target` is nulled before the fields are cleared, so a second `unbind` call hits this
    // exception instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_regist_invitation = null;
    target.et_regist_phone = null;
    target.et_regist_yzm = null;
    target.btn_regist = null;
    target.btn_regist_yzm = null;
  }
}
