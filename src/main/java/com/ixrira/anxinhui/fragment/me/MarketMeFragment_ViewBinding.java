/*
 * Butter Knife binding for MarketMeFragment. It copies the list and the swipe-refresh container
 * out of the root view and drops them in unbind, which works only once.
 */
package com.ixrira.anxinhui.fragment.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrira.anxinhui.R;

public class MarketMeFragment_ViewBinding implements Unbinder {
  private MarketMeFragment target;

  @UiThread
  public MarketMeFragment_ViewBinding(MarketMeFragment target, View source) {
    this.target = target;

    target.rv_me_market = Utils.findRequiredViewAsType(source, R.id.rv_me_market, "field 'rv_me_market'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketMeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind stop at the check above.
    this.target = null;

    target.rv_me_market = null;
    target.swipeRefreshLayout = null;
  }
}
