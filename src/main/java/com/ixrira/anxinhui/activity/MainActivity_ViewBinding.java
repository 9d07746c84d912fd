/*
 * Binds MainActivity's seven view fields by finding each required view by id under a root view,
 * then clears them all on unbind.
 */
package com.ixrira.anxinhui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrira.anxinhui.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no root given, the activity window's decor view is searched, so all seven ids must
    // exist in the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.fl_main = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'fl_main'", FrameLayout.class);
    target.rg_main = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rg_main'", RadioGroup.class);
    target.rb_main_home = Utils.findRequiredViewAsType(source, R.id.rb_main_home, "field 'rb_main_home'", RadioButton.class);
    target.rb_main_type = Utils.findRequiredViewAsType(source, R.id.rb_main_type, "field 'rb_main_type'", RadioButton.class);
    target.rb_main_msg = Utils.findRequiredViewAsType(source, R.id.rb_main_msg, "field 'rb_main_msg'", RadioButton.class);
    target.rb_main_me = Utils.findRequiredViewAsType(source, R.id.rb_main_me, "field 'rb_main_me'", RadioButton.class);
    target.rb_main_cirle = Utils.findRequiredViewAsType(source, R.id.rb_main_cirle, "field 'rb_main_cirle'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Unbinding works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_main = null;
    target.rg_main = null;
    target.rb_main_home = null;
    target.rb_main_type = null;
    target.rb_main_msg = null;
    target.rb_main_me = null;
    target.rb_main_cirle = null;
  }
}
