/*
 * Butter Knife view binding for CreateShareActivity. The constructors look up each annotated view
 * by id in the window's view tree and assign it to the activity's field. unbind clears those
 * fields and may be called only once.
 */
package com.ixrira.anxinhui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrira.anxinhui.R;

public class CreateShareActivity_ViewBinding implements Unbinder {
  private CreateShareActivity target;

  @UiThread
  public CreateShareActivity_ViewBinding(CreateShareActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateShareActivity_ViewBinding(CreateShareActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is absent or the view has
    // a different type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_create_share_content = Utils.findRequiredViewAsType(source, R.id.tv_create_share_content, "field 'tv_create_share_content'", TextView.class);
    target.rv_create_share_img = Utils.findRequiredViewAsType(source, R.id.rv_create_share_img, "field 'rv_create_share_img'", RecyclerView.class);
    target.tv_create_share = Utils.findRequiredViewAsType(source, R.id.tv_create_share, "field 'tv_create_share'", TextView.class);
    target.tv_create_share_num = Utils.findRequiredViewAsType(source, R.id.tv_create_share_num, "field 'tv_create_share_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateShareActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops this binding's references to the views once the screen is done with
    // them.
    target.iv_back = null;
    target.tv_title = null;
    target.tv_create_share_content = null;
    target.rv_create_share_img = null;
    target.tv_create_share = null;
    target.tv_create_share_num = null;
  }
}
