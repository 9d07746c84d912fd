/*
 * Binds and releases TypeFragment's two views. The constructor looks each one up in source by id,
 * checks its type and writes it into the fragment's field, and unbind clears those fields again.
 */
package com.ixrira.anxinhui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.youngkaaa.yviewpager.YViewPager;

import com.ixrira.anxinhui.R;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class TypeFragment_ViewBinding implements Unbinder {
  private TypeFragment target;

  @UiThread
  public TypeFragment_ViewBinding(TypeFragment target, View source) {
    this.target = target;

    // The string names the field in the error raised when the view is missing or has another type.
    target.tab_type_left = Utils.findRequiredViewAsType(source, R.id.tab_type_left, "field 'tab_type_left'", VerticalTabLayout.class);
    target.vp_type_right = Utils.findRequiredViewAsType(source, R.id.vp_type_right, "field 'vp_type_right'", YViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeFragment target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_type_left = null;
    target.vp_type_right = null;
  }
}
