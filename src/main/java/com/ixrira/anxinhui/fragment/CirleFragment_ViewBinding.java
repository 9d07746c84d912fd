/*
 * Butter Knife binding for CirleFragment. The constructor looks up the tab bar, the pager and the
 * title in the given root view and writes them into the fragment's fields. unbind clears the
 * fields and can succeed only once per binding.
 */
package com.ixrira.anxinhui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrira.anxinhui.R;

public class CirleFragment_ViewBinding implements Unbinder {
  private CirleFragment target;

  @UiThread
  public CirleFragment_ViewBinding(CirleFragment target, View source) {
    this.target = target;

    target.tab_cirle = Utils.findRequiredViewAsType(source, R.id.tab_cirle, "field 'tab_cirle'", TabLayout.class);
    target.vp_cirle = Utils.findRequiredViewAsType(source, R.id.vp_cirle, "field 'vp_cirle'", ViewPager.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CirleFragment target = this.target;
    // The first call nulls target, so any later call fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_cirle = null;
    target.vp_cirle = null;
    target.tv_title = null;
  }
}
