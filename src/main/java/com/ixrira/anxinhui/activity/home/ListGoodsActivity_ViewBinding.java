/*
 * Wires the activity's annotated view fields to views found by id and clears them again on unbind.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * any given root. Each lookup is required, so a layout lacking one of the nine ids, or holding a
 * view of another type there, makes binding fail instead of leaving a null field.
 */
package com.ixrira.anxinhui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.view.VerticalSwipeRefreshLayout;

public class ListGoodsActivity_ViewBinding implements Unbinder {
  private ListGoodsActivity target;

  @UiThread
  public ListGoodsActivity_ViewBinding(ListGoodsActivity target) {
    // Uses the whole window as the search root, so views anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListGoodsActivity_ViewBinding(ListGoodsActivity target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", VerticalSwipeRefreshLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rg_home = Utils.findRequiredViewAsType(source, R.id.rg_home, "field 'rg_home'", RadioGroup.class);
    target.rb_home_id = Utils.findRequiredViewAsType(source, R.id.rb_home_id, "field 'rb_home_id'", RadioButton.class);
    target.rb_home_commission = Utils.findRequiredViewAsType(source, R.id.rb_home_commission, "field 'rb_home_commission'", RadioButton.class);
    target.rb_home_volume = Utils.findRequiredViewAsType(source, R.id.rb_home_volume, "field 'rb_home_volume'", RadioButton.class);
    target.rb_home_price = Utils.findRequiredViewAsType(source, R.id.rb_home_price, "field 'rb_home_price'", RadioButton.class);
    target.rv_list_goods = Utils.findRequiredViewAsType(source, R.id.rv_list_goods, "field 'rv_list_goods'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ListGoodsActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once unbind has run.
    target.swipeRefreshLayout = null;
    target.iv_back = null;
    target.tv_title = null;
    target.rg_home = null;
    target.rb_home_id = null;
    target.rb_home_commission = null;
    target.rb_home_volume = null;
    target.rb_home_price = null;
    target.rv_list_goods = null;
  }
}
