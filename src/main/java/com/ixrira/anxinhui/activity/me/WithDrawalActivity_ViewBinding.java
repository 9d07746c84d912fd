/*
 * Connects each @BindView field of WithDrawalActivity to its view and clears them again. The
 * one-argument constructor searches under the activity window's decor view, so the content view
 * must already be set; every lookup throws if the id is missing or the view has another type.
 * unbind nulls the same nine fields and may run only once per binding.
 */
package com.ixrira.anxinhui.activity.me;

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

public class WithDrawalActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private WithDrawalActivity target;

  @UiThread
  public WithDrawalActivity_ViewBinding(WithDrawalActivity target) {
    // The decor view is the search root, so every view in the window's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawalActivity_ViewBinding(WithDrawalActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the id is absent under
    // source or the view is not of the given class.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_with_drawal_can_withdrawal = Utils.findRequiredViewAsType(source, R.id.tv_with_drawal_can_withdrawal, "field 'tv_with_drawal_can_withdrawal'", TextView.class);
    target.tv_with_drawal_settled_money = Utils.findRequiredViewAsType(source, R.id.tv_with_drawal_settled_money, "field 'tv_with_drawal_settled_money'", TextView.class);
    target.tv_with_drawal_unsettled_money = Utils.findRequiredViewAsType(source, R.id.tv_with_drawal_unsettled_money, "field 'tv_with_drawal_unsettled_money'", TextView.class);
    target.btn_with_drawal = Utils.findRequiredViewAsType(source, R.id.btn_with_drawal, "field 'btn_with_drawal'", Button.class);
    target.et_with_drawal_zfb = Utils.findRequiredViewAsType(source, R.id.et_with_drawal_zfb, "field 'et_with_drawal_zfb'", EditText.class);
    target.et_with_drawal_name = Utils.findRequiredViewAsType(source, R.id.et_with_drawal_name, "field 'et_with_drawal_name'", EditText.class);
    target.et_with_drawal_money = Utils.findRequiredViewAsType(source, R.id.et_with_drawal_money, "field 'et_with_drawal_money'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawalActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_with_drawal_can_withdrawal = null;
    target.tv_with_drawal_settled_money = null;
    target.tv_with_drawal_unsettled_money = null;
    target.btn_with_drawal = null;
    target.et_with_drawal_zfb = null;
    target.et_with_drawal_name = null;
    target.et_with_drawal_money = null;
  }
}
