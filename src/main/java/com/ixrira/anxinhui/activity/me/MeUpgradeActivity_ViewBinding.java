/*
 * Binds MeUpgradeActivity's annotated view fields for ButterKnife. The constructor looks up each
 * id under a root view and assigns the cast result to the matching field, and unbind releases
 * them. ButterKnife's findRequiredViewAsType throws when an id is missing or the view has another
 * type, so the layout must contain all eight views.
 */
package com.ixrira.anxinhui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrira.anxinhui.R;

public class MeUpgradeActivity_ViewBinding implements Unbinder {
  private MeUpgradeActivity target;

  @UiThread
  public MeUpgradeActivity_ViewBinding(MeUpgradeActivity target) {
    // Uses the window's decor view as the search root, so binding has to happen after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeUpgradeActivity_ViewBinding(MeUpgradeActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_me_upgrade_title = Utils.findRequiredViewAsType(source, R.id.tv_me_upgrade_title, "field 'tv_me_upgrade_title'", TextView.class);
    target.tv_me_upgrade_content = Utils.findRequiredViewAsType(source, R.id.tv_me_upgrade_content, "field 'tv_me_upgrade_content'", TextView.class);
    target.rg_upgrade_money = Utils.findRequiredViewAsType(source, R.id.rg_upgrade_money, "field 'rg_upgrade_money'", RadioGroup.class);
    target.rb_upgrade_money_month = Utils.findRequiredViewAsType(source, R.id.rb_upgrade_money_month, "field 'rb_upgrade_money_month'", RadioButton.class);
    target.tv_upgrade_alipay = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_alipay, "field 'tv_upgrade_alipay'", TextView.class);
    target.tv_upgrade_wechat = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_wechat, "field 'tv_upgrade_wechat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeUpgradeActivity target = this.target;
    // target is cleared before the fields, so a second unbind finds it null and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_me_upgrade_title = null;
    target.tv_me_upgrade_content = null;
    target.rg_upgrade_money = null;
    target.rb_upgrade_money_month = null;
    target.tv_upgrade_alipay = null;
    target.tv_upgrade_wechat = null;
  }
}
