/*
 * Binds a MeOrderActivity's back icon, title, TabLayout and ViewPager to its fields, looking them
 * up under the given root or the window's decor view, and nulls all four in unbind. A missing id
 * or a view of another type makes the lookup fail, and unbind may run only once.
 */
package com.ixrira.anxinhui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrira.anxinhui.R;

public class MeOrderActivity_ViewBinding implements Unbinder {
  private MeOrderActivity target;

  @UiThread
  public MeOrderActivity_ViewBinding(MeOrderActivity target) {
    // The one-argument form is for activities, whose views all sit under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeOrderActivity_ViewBinding(MeOrderActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tab_me_order = Utils.findRequiredViewAsType(source, R.id.tab_me_order, "field 'tab_me_order'", TabLayout.class);
    target.vp_me_order = Utils.findRequiredViewAsType(source, R.id.vp_me_order, "field 'vp_me_order'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeOrderActivity target = this.target;
    // Throws on a second call, as the first leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tab_me_order = null;
    target.vp_me_order = null;
  }
}
