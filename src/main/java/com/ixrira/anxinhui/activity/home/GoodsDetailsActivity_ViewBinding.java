/*
 * Butter Knife view binding for GoodsDetailsActivity. Both constructors assign each annotated
 * field from the view tree, the first one using the window's decor view as the root. unbind
 * releases the target and then sets every bound field back to null. After that, the activity must
 * not touch these views through its fields.
 */
package com.ixrira.anxinhui.activity.home;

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

import com.youth.banner.Banner;
import com.ixrira.anxinhui.R;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  private GoodsDetailsActivity target;

  @UiThread
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    // The decor view exists only after the content view is set, so binding must follow that step.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target, View source) {
    // The target is kept so that unbind can later clear the same activity's fields.
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class. The quoted field name appears in that error.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.banner_goods_details = Utils.findRequiredViewAsType(source, R.id.banner_goods_details, "field 'banner_goods_details'", Banner.class);
    target.ll_goods_detials = Utils.findRequiredViewAsType(source, R.id.ll_goods_detials, "field 'll_goods_detials'", LinearLayout.class);
    target.iv_goods_detials_down = Utils.findRequiredViewAsType(source, R.id.iv_goods_detials_down, "field 'iv_goods_detials_down'", ImageView.class);
    target.tv_goods_type = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tv_goods_type'", TextView.class);
    target.tv_goods_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tv_goods_title'", TextView.class);
    target.tv_good_price = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tv_good_price'", TextView.class);
    target.tv_good_old_price = Utils.findRequiredViewAsType(source, R.id.tv_good_old_price, "field 'tv_good_old_price'", TextView.class);
    target.tv_good_salNum = Utils.findRequiredViewAsType(source, R.id.tv_good_salNum, "field 'tv_good_salNum'", TextView.class);
    target.ll_goods_detials_share = Utils.findRequiredViewAsType(source, R.id.ll_goods_detials_share, "field 'll_goods_detials_share'", LinearLayout.class);
    target.ll_goods_detials_buy = Utils.findRequiredViewAsType(source, R.id.ll_goods_detials_buy, "field 'll_goods_detials_buy'", LinearLayout.class);
    // The layout id web_view is bound to the field named webView, so the quoted name follows the
    // field and not the id.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.tv_good_details_couponamount = Utils.findRequiredViewAsType(source, R.id.tv_good_details_couponamount, "field 'tv_good_details_couponamount'", TextView.class);
    target.tv_good_details_yxq = Utils.findRequiredViewAsType(source, R.id.tv_good_details_yxq, "field 'tv_good_details_yxq'", TextView.class);
    // rl_goods_details is bound last even though it is declared second. Only the view assigned to
    // each field matters, not the order of assignment.
    target.rl_goods_details = Utils.findRequiredViewAsType(source, R.id.rl_goods_details, "field 'rl_goods_details'", RelativeLayout.class);
    target.tv_goods_details_buy = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_buy, "field 'tv_goods_details_buy'", TextView.class);
    target.tv_goods_details_share = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_share, "field 'tv_goods_details_share'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailsActivity target = this.target;
    // Guards against clearing twice: the first unbind sets target to null, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding keeps no reference to the activity
    // afterwards.
    this.target = null;

    // All eighteen bound fields are nulled, matching the eighteen assignments in the constructor.
    target.iv_back = null;
    target.iv_share = null;
    target.banner_goods_details = null;
    target.ll_goods_detials = null;
    target.iv_goods_detials_down = null;
    target.tv_goods_type = null;
    target.tv_goods_title = null;
    target.tv_good_price = null;
    target.tv_good_old_price = null;
    target.tv_good_salNum = null;
    target.ll_goods_detials_share = null;
    target.ll_goods_detials_buy = null;
    target.webView = null;
    target.tv_good_details_couponamount = null;
    target.tv_good_details_yxq = null;
    target.rl_goods_details = null;
    target.tv_goods_details_buy = null;
    target.tv_goods_details_share = null;
  }
}
