/*
 * Butter Knife binding for LocalShopFragment. The constructor copies eight views, including a
 * WebView, the title bars and the back, message and QR icons, from the root into the fragment's
 * fields. unbind drops all eight references so the views can be collected while the fragment
 * object is still kept.
 */
package com.ixrira.anxinhui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrira.anxinhui.R;

public class LocalShopFragment_ViewBinding implements Unbinder {
  private LocalShopFragment target;

  @UiThread
  public LocalShopFragment_ViewBinding(LocalShopFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.rl_localshop_title = Utils.findRequiredViewAsType(source, R.id.rl_localshop_title, "field 'rl_localshop_title'", RelativeLayout.class);
    target.iv_localshop_msg = Utils.findRequiredViewAsType(source, R.id.iv_localshop_msg, "field 'iv_localshop_msg'", ImageView.class);
    target.iv_localshop_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_localshop_qrcode, "field 'iv_localshop_qrcode'", ImageView.class);
    target.ll_localshop_title = Utils.findRequiredViewAsType(source, R.id.ll_localshop_title, "field 'll_localshop_title'", LinearLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_home_search = Utils.findRequiredViewAsType(source, R.id.tv_home_search, "field 'tv_home_search'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated call stops at the check above and does not
    // touch the fragment again.
    this.target = null;

    // After these assignments the fragment's view fields are null, so fragment code that runs
    // after unbind must not use them.
    target.webView = null;
    target.rl_localshop_title = null;
    target.iv_localshop_msg = null;
    target.iv_localshop_qrcode = null;
    target.ll_localshop_title = null;
    target.iv_back = null;
    target.tv_home_search = null;
    target.tv_title = null;
  }
}
