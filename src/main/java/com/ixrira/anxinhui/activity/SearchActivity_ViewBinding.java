/*
 * Binds the search screen's views to the fields of a SearchActivity and later clears them. The
 * constructor looks up each id under the given root with Butter Knife's findRequiredViewAsType,
 * which fails if a view is missing or has another type. unbind nulls the same ten fields so the
 * activity no longer holds its views, and it may be called only once.
 */
package com.ixrira.anxinhui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;

import com.ixrira.anxinhui.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no root given, the whole window is searched from its decor view, so the activity's
    // content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each description string names the field in the error raised when its id is absent or the
    // view has the wrong type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.tv_search_canle = Utils.findRequiredViewAsType(source, R.id.tv_search_canle, "field 'tv_search_canle'", TextView.class);
    target.ll_search_record = Utils.findRequiredViewAsType(source, R.id.ll_search_record, "field 'll_search_record'", LinearLayout.class);
    target.iv_search_clearn = Utils.findRequiredViewAsType(source, R.id.iv_search_clearn, "field 'iv_search_clearn'", ImageView.class);
    target.ll_search_hot = Utils.findRequiredViewAsType(source, R.id.ll_search_hot, "field 'll_search_hot'", LinearLayout.class);
    target.rv_search = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rv_search'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.labels_hot_search = Utils.findRequiredViewAsType(source, R.id.labels_hot_search, "field 'labels_hot_search'", LabelsView.class);
    target.labels_record = Utils.findRequiredViewAsType(source, R.id.labels_record, "field 'labels_record'", LabelsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and clears the field first, so a second call hits the null check
    // and throws instead of clearing twice.
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.ll_search = null;
    target.tv_search_canle = null;
    target.ll_search_record = null;
    target.iv_search_clearn = null;
    target.ll_search_hot = null;
    target.rv_search = null;
    target.et_search = null;
    target.labels_hot_search = null;
    target.labels_record = null;
  }
}
