/*
 * Binds a SetActivity's settings views to its fields: the back icon, the title, the
 * btn_set_cancellation button, the tv_set_clearn text and four rows held as LinearLayouts. Views
 * are looked up under the given root, or under the window's decor view when only the activity is
 * passed. Each lookup fails if the id is absent or the view has another type. unbind nulls all
 * eight fields and throws if called again.
 */
package com.ixrira.anxinhui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrira.anxinhui.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so the fields can be bound from any view that contains these ids and
   * not only from the activity window.
   */
  @UiThread
  public SetActivity_ViewBinding(SetActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.btn_set_cancellation = Utils.findRequiredViewAsType(source, R.id.btn_set_cancellation, "field 'btn_set_cancellation'", Button.class);
    target.tv_set_clearn = Utils.findRequiredViewAsType(source, R.id.tv_set_clearn, "field 'tv_set_clearn'", TextView.class);
    target.ll_set_msg = Utils.findRequiredViewAsType(source, R.id.ll_set_msg, "field 'll_set_msg'", LinearLayout.class);
    target.ll_set_clearn = Utils.findRequiredViewAsType(source, R.id.ll_set_clearn, "field 'll_set_clearn'", LinearLayout.class);
    target.ll_set_veason = Utils.findRequiredViewAsType(source, R.id.ll_set_veason, "field 'll_set_veason'", LinearLayout.class);
    target.ll_set_about = Utils.findRequiredViewAsType(source, R.id.ll_set_about, "field 'll_set_about'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    // The null check makes unbind single-use: after the first call, target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.btn_set_cancellation = null;
    target.tv_set_clearn = null;
    target.ll_set_msg = null;
    target.ll_set_clearn = null;
    target.ll_set_veason = null;
    target.ll_set_about = null;
  }
}
