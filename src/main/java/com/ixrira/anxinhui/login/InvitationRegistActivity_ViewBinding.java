/*
 * Butter Knife binding for InvitationRegistActivity. It binds the back icon, the invitation code
 * input, the submit button and the title, and clears them in unbind. The one-argument constructor
 * binds against the whole window, and the two-argument one binds against any root the caller
 * passes.
 */
package com.ixrira.anxinhui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrira.anxinhui.R;

public class InvitationRegistActivity_ViewBinding implements Unbinder {
  private InvitationRegistActivity target;

  @UiThread
  public InvitationRegistActivity_ViewBinding(InvitationRegistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationRegistActivity_ViewBinding(InvitationRegistActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.et_regist_invitation = Utils.findRequiredViewAsType(source, R.id.et_regist_invitation, "field 'et_regist_invitation'", EditText.class);
    target.btn_regist_invitation = Utils.findRequiredViewAsType(source, R.id.btn_regist_invitation, "field 'btn_regist_invitation'", Button.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationRegistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind fails the check instead of clearing the fields
    // twice.
    this.target = null;

    target.iv_back = null;
    target.et_regist_invitation = null;
    target.btn_regist_invitation = null;
    target.tv_title = null;
  }
}
