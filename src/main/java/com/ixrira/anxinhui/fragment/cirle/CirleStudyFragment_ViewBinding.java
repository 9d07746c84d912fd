/*
 * Butter Knife binding for CirleStudyFragment. It fills a list and a swipe-refresh container from
 * the root view and nulls them in unbind, which throws after the first call.
 */
package com.ixrira.anxinhui.fragment.cirle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrira.anxinhui.R;

public class CirleStudyFragment_ViewBinding implements Unbinder {
  private CirleStudyFragment target;

  @UiThread
  public CirleStudyFragment_ViewBinding(CirleStudyFragment target, View source) {
    this.target = target;

    target.rv_cirle_market = Utils.findRequiredViewAsType(source, R.id.rv_cirle_market, "field 'rv_cirle_market'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CirleStudyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind fails the null check.
    this.target = null;

    target.rv_cirle_market = null;
    target.swipeRefreshLayout = null;
  }
}
