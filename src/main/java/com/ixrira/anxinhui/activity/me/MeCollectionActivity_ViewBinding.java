/*
 * Binds the collection screen's views to a MeCollectionActivity: the back icon, tv_set and title,
 * a SwipeRefreshLayout, the rv_me_coll list, the ll_me_coll_edit bar, a select-all checkbox and
 * tv_coll_detele. Lookups run under the given root, or under the decor view when only the activity
 * is given. Each lookup fails if an id is missing or its view has another type. unbind clears the
 * same eight fields, once.
 */
package com.ixrira.anxinhui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrira.anxinhui.R;

public class MeCollectionActivity_ViewBinding implements Unbinder {
  private MeCollectionActivity target;

  @UiThread
  public MeCollectionActivity_ViewBinding(MeCollectionActivity target) {
    // Using the decor view as root means the activity's layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeCollectionActivity_ViewBinding(MeCollectionActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_set = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tv_set'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rv_me_coll = Utils.findRequiredViewAsType(source, R.id.rv_me_coll, "field 'rv_me_coll'", RecyclerView.class);
    target.ll_me_coll_edit = Utils.findRequiredViewAsType(source, R.id.ll_me_coll_edit, "field 'll_me_coll_edit'", LinearLayout.class);
    target.cb_me_coll_allchoose = Utils.findRequiredViewAsType(source, R.id.cb_me_coll_allchoose, "field 'cb_me_coll_allchoose'", CheckBox.class);
    target.tv_coll_detele = Utils.findRequiredViewAsType(source, R.id.tv_coll_detele, "field 'tv_coll_detele'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeCollectionActivity target = this.target;
    // Reading target into a local before nulling it lets the field resets below run, while a
    // repeat call still throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_set = null;
    target.tv_title = null;
    target.swipeRefreshLayout = null;
    target.rv_me_coll = null;
    target.ll_me_coll_edit = null;
    target.cb_me_coll_allchoose = null;
    target.tv_coll_detele = null;
  }
}
