/*
 * Connects a Home2Fragment to its inflated layout by looking up each needed view by id. The
 * constructor assigns the found views to the fragment's fields. unbind later clears those fields
 * and forgets the fragment. One instance binds one fragment once, and unbind may be called only a
 * single time. A second call throws an exception instead of silently doing nothing.
 */
package com.ixrira.anxinhui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;
import com.ixrira.anxinhui.R;

public class Home2Fragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; while non-null it means the bindings are live.
   */
  private Home2Fragment target;

  @UiThread
  public Home2Fragment_ViewBinding(Home2Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted field name is used in that error message, so a layout that lacks any
    // of these ids fails here at bind time.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", RefreshLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.banner_home = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'banner_home'", Banner.class);
    target.rv_home = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rv_home'", RecyclerView.class);
    target.rv_head_home = Utils.findRequiredViewAsType(source, R.id.rv_head_home, "field 'rv_head_home'", RecyclerView.class);
    target.tv_home_search = Utils.findRequiredViewAsType(source, R.id.tv_home_search, "field 'tv_home_search'", TextView.class);
    target.iv_item_head_home_one = Utils.findRequiredViewAsType(source, R.id.iv_item_head_home_one, "field 'iv_item_head_home_one'", ImageView.class);
    target.iv_item_head_home_two = Utils.findRequiredViewAsType(source, R.id.iv_item_head_home_two, "field 'iv_item_head_home_two'", ImageView.class);
    target.iv_item_head_home_three = Utils.findRequiredViewAsType(source, R.id.iv_item_head_home_three, "field 'iv_item_head_home_three'", ImageView.class);
    target.iv_item_head_home_four = Utils.findRequiredViewAsType(source, R.id.iv_item_head_home_four, "field 'iv_item_head_home_four'", ImageView.class);
    target.rg_home = Utils.findRequiredViewAsType(source, R.id.rg_home, "field 'rg_home'", RadioGroup.class);
    target.rb_home_id = Utils.findRequiredViewAsType(source, R.id.rb_home_id, "field 'rb_home_id'", RadioButton.class);
    target.rb_home_commission = Utils.findRequiredViewAsType(source, R.id.rb_home_commission, "field 'rb_home_commission'", RadioButton.class);
    target.rb_home_volume = Utils.findRequiredViewAsType(source, R.id.rb_home_volume, "field 'rb_home_volume'", RadioButton.class);
    target.rb_home_price = Utils.findRequiredViewAsType(source, R.id.rb_home_price, "field 'rb_home_price'", RadioButton.class);
    target.iv_home_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_home_qrcode, "field 'iv_home_qrcode'", ImageView.class);
    target.iv_home_msg = Utils.findRequiredViewAsType(source, R.id.iv_home_msg, "field 'iv_home_msg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Home2Fragment target = this.target;
    // A null target means unbind already ran, so a second call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so any later unbind call hits the check above, even
    // though this call goes on to null the fields.
    this.target = null;

    // Each field bound in the constructor is set back to null. This drops the fragment's
    // references to the old views, so they are not held once the view is gone.
    target.swipeRefreshLayout = null;
    target.mToolbar = null;
    target.mCollapsingToolbarLayout = null;
    target.mAppBarLayout = null;
    target.banner_home = null;
    target.rv_home = null;
    target.rv_head_home = null;
    target.tv_home_search = null;
    target.iv_item_head_home_one = null;
    target.iv_item_head_home_two = null;
    target.iv_item_head_home_three = null;
    target.iv_item_head_home_four = null;
    target.rg_home = null;
    target.rb_home_id = null;
    target.rb_home_commission = null;
    target.rb_home_volume = null;
    target.rb_home_price = null;
    target.iv_home_qrcode = null;
    target.iv_home_msg = null;
  }
}
