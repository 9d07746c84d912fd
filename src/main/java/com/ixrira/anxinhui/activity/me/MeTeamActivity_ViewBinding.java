/*
 * Binds MeTeamActivity's annotated view fields in the ButterKnife style. The constructor looks up
 * each id under a root view and assigns the view, cast to its declared type, to the matching
 * field. unbind clears every one of those fields and the held activity, and can run only once.
 */
package com.ixrira.anxinhui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrira.anxinhui.R;

public class MeTeamActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills; it is set to null on unbind, and that null marks
   * the binding as cleared.
   */
  private MeTeamActivity target;

  @UiThread
  public MeTeamActivity_ViewBinding(MeTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeTeamActivity_ViewBinding(MeTeamActivity target, View source) {
    this.target = target;

    // The quoted field name is only the description used in the exception message when the lookup
    // fails.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rg_me_team = Utils.findRequiredViewAsType(source, R.id.rg_me_team, "field 'rg_me_team'", RadioGroup.class);
    target.rb_me_team_one = Utils.findRequiredViewAsType(source, R.id.rb_me_team_one, "field 'rb_me_team_one'", RadioButton.class);
    target.rb_me_team_two = Utils.findRequiredViewAsType(source, R.id.rb_me_team_two, "field 'rb_me_team_two'", RadioButton.class);
    target.rb_me_team_three = Utils.findRequiredViewAsType(source, R.id.rb_me_team_three, "field 'rb_me_team_three'", RadioButton.class);
    target.rl_team_one = Utils.findRequiredViewAsType(source, R.id.rl_team_one, "field 'rl_team_one'", RelativeLayout.class);
    target.rl_team_two = Utils.findRequiredViewAsType(source, R.id.rl_team_two, "field 'rl_team_two'", RelativeLayout.class);
    target.tv_team_one_num_text = Utils.findRequiredViewAsType(source, R.id.tv_team_one_num_text, "field 'tv_team_one_num_text'", TextView.class);
    target.tv_team_two_num_text = Utils.findRequiredViewAsType(source, R.id.tv_team_two_num_text, "field 'tv_team_two_num_text'", TextView.class);
    target.tv_team_three_num_text = Utils.findRequiredViewAsType(source, R.id.tv_team_three_num_text, "field 'tv_team_three_num_text'", TextView.class);
    target.tv_team_four_num_text = Utils.findRequiredViewAsType(source, R.id.tv_team_four_num_text, "field 'tv_team_four_num_text'", TextView.class);
    target.tv_me_team_details = Utils.findRequiredViewAsType(source, R.id.tv_me_team_details, "field 'tv_me_team_details'", TextView.class);
    target.iv_me_team_details = Utils.findRequiredViewAsType(source, R.id.iv_me_team_details, "field 'iv_me_team_details'", ImageView.class);
    target.rl_team_three = Utils.findRequiredViewAsType(source, R.id.rl_team_three, "field 'rl_team_three'", RelativeLayout.class);
    target.tv_me_team_name = Utils.findRequiredViewAsType(source, R.id.tv_me_team_name, "field 'tv_me_team_name'", TextView.class);
    target.tv_me_team_ask_code = Utils.findRequiredViewAsType(source, R.id.tv_me_team_ask_code, "field 'tv_me_team_ask_code'", TextView.class);
    target.iv_me_team_head = Utils.findRequiredViewAsType(source, R.id.iv_me_team_head, "field 'iv_me_team_head'", ImageView.class);
    target.tv_myitem_totle_count = Utils.findRequiredViewAsType(source, R.id.tv_myitem_totle_count, "field 'tv_myitem_totle_count'", TextView.class);
    target.tv_myitem_one_count = Utils.findRequiredViewAsType(source, R.id.tv_myitem_one_count, "field 'tv_myitem_one_count'", TextView.class);
    target.tv_team_four_num = Utils.findRequiredViewAsType(source, R.id.tv_team_four_num, "field 'tv_team_four_num'", TextView.class);
    target.tv_team_one_num = Utils.findRequiredViewAsType(source, R.id.tv_team_one_num, "field 'tv_team_one_num'", TextView.class);
    target.tv_team_two_num = Utils.findRequiredViewAsType(source, R.id.tv_team_two_num, "field 'tv_team_two_num'", TextView.class);
    target.tv_team_three_num = Utils.findRequiredViewAsType(source, R.id.tv_team_three_num, "field 'tv_team_three_num'", TextView.class);
    target.tv_me_team_two_zong = Utils.findRequiredViewAsType(source, R.id.tv_me_team_two_zong, "field 'tv_me_team_two_zong'", TextView.class);
    target.tv_me_team_details_c = Utils.findRequiredViewAsType(source, R.id.tv_me_team_details_c, "field 'tv_me_team_details_c'", TextView.class);
    target.tv_me_team_three_zong = Utils.findRequiredViewAsType(source, R.id.tv_me_team_three_zong, "field 'tv_me_team_three_zong'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeTeamActivity target = this.target;
    // A second call finds target already null and throws, so bindings are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The held activity is cleared before its fields, so the guard above holds even if a later
    // step fails.
    this.target = null;

    // Setting every bound field to null stops the activity from holding its views after unbinding.
    target.iv_back = null;
    target.tv_title = null;
    target.rg_me_team = null;
    target.rb_me_team_one = null;
    target.rb_me_team_two = null;
    target.rb_me_team_three = null;
    target.rl_team_one = null;
    target.rl_team_two = null;
    target.tv_team_one_num_text = null;
    target.tv_team_two_num_text = null;
    target.tv_team_three_num_text = null;
    target.tv_team_four_num_text = null;
    target.tv_me_team_details = null;
    target.iv_me_team_details = null;
    target.rl_team_three = null;
    target.tv_me_team_name = null;
    target.tv_me_team_ask_code = null;
    target.iv_me_team_head = null;
    target.tv_myitem_totle_count = null;
    target.tv_myitem_one_count = null;
    target.tv_team_four_num = null;
    target.tv_team_one_num = null;
    target.tv_team_two_num = null;
    target.tv_team_three_num = null;
    target.tv_me_team_two_zong = null;
    target.tv_me_team_details_c = null;
    target.tv_me_team_three_zong = null;
  }
}
