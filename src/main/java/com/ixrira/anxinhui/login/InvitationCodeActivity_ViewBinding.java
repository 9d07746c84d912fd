/*
 * Binds the views of InvitationCodeActivity: the constructor finds each view by id under the given
 * root and stores it in the activity's field, and unbind clears those fields again. The
 * one-argument constructor uses the window's decor view as the root. unbind may run only once; a
 * second call throws.
 */
package com.ixrira.anxinhui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhouwei.mzbanner.MZBannerView;
import com.ixrira.anxinhui.R;

public class InvitationCodeActivity_ViewBinding implements Unbinder {
  private InvitationCodeActivity target;

  @UiThread
  public InvitationCodeActivity_ViewBinding(InvitationCodeActivity target) {
    // The decor view holds the whole window, so every id in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationCodeActivity_ViewBinding(InvitationCodeActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, naming the field in the message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_invtation_rule = Utils.findRequiredViewAsType(source, R.id.tv_invtation_rule, "field 'tv_invtation_rule'", TextView.class);
    target.tv_invtation_code = Utils.findRequiredViewAsType(source, R.id.tv_invtation_code, "field 'tv_invtation_code'", TextView.class);
    target.banner_normal = Utils.findRequiredViewAsType(source, R.id.banner_normal, "field 'banner_normal'", MZBannerView.class);
    target.iv_invtation_code = Utils.findRequiredViewAsType(source, R.id.iv_invtation_code, "field 'iv_invtation_code'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails the check above.
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_invtation_rule = null;
    target.tv_invtation_code = null;
    target.banner_normal = null;
    target.iv_invtation_code = null;
  }
}
