/*
 * Binds fl_msg from the window's decor view or from a given root, and nulls it on unbind. The
 * lookup is required, so a layout without that id, or with a view other than a FrameLayout there,
 * fails the binding.
 */
package com.ixrira.anxinhui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrira.anxinhui.R;

public class MsgActivity_ViewBinding implements Unbinder {
  private MsgActivity target;

  @UiThread
  public MsgActivity_ViewBinding(MsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgActivity_ViewBinding(MsgActivity target, View source) {
    this.target = target;

    target.fl_msg = Utils.findRequiredViewAsType(source, R.id.fl_msg, "field 'fl_msg'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MsgActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_msg = null;
  }
}
