/*
 * Connects MeFragment's view fields to the views with matching ids in an inflated layout, and
 * clears them again. The constructor finds each id under the root, checks its class and stores it
 * in the fragment field of the same name. unbind nulls those same fields. The binding holds the
 * fragment until unbind, which may run only once.
 */
package com.ixrira.anxinhui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrira.anxinhui.R;

public class MeFragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; null afterwards, which unbind reads as already
     * cleared.
     */
    private MeFragment target;

    /**
     * Must run on the main thread. A missing id or a view of the wrong class makes
     * findRequiredViewAsType throw, naming the field from the description string. Fields bound
     * before the failing one stay assigned.
     */
    @UiThread
    public MeFragment_ViewBinding(MeFragment target, View source) {
        this.target = target;

        target.rv_me = Utils.findRequiredViewAsType(source, R.id.rv_me, "field 'rv_me'", RecyclerView.class);
        target.iv_me_head = Utils.findRequiredViewAsType(source, R.id.iv_me_head, "field 'iv_me_head'", ImageView.class);
        target.tv_me_name = Utils.findRequiredViewAsType(source, R.id.tv_me_name, "field 'tv_me_name'", TextView.class);
        target.tv_me_money = Utils.findRequiredViewAsType(source, R.id.tv_me_money, "field 'tv_me_money'", TextView.class);
        target.tv_me_yqm_code = Utils.findRequiredViewAsType(source, R.id.tv_me_yqm_code, "field 'tv_me_yqm_code'", TextView.class);
        target.tv_me_level_num = Utils.findRequiredViewAsType(source, R.id.tv_me_level_num, "field 'tv_me_level_num'", TextView.class);
        // These two rows are bound as LinearLayout, so the layout views with these ids must be
        // LinearLayout or a subclass.
        target.ll_me_tixian = Utils.findRequiredViewAsType(source, R.id.ll_me_tixian, "field 'll_me_tixian'", LinearLayout.class);
        target.ll_me_yqm = Utils.findRequiredViewAsType(source, R.id.ll_me_yqm, "field 'll_me_yqm'", LinearLayout.class);
        target.tv_me_eranings_one = Utils.findRequiredViewAsType(source, R.id.tv_me_eranings_one, "field 'tv_me_eranings_one'", TextView.class);
        target.tv_me_eranings_two = Utils.findRequiredViewAsType(source, R.id.tv_me_eranings_two, "field 'tv_me_eranings_two'", TextView.class);
        target.tv_me_eranings_three = Utils.findRequiredViewAsType(source, R.id.tv_me_eranings_three, "field 'tv_me_eranings_three'", TextView.class);
        target.tv_me_eranings_four = Utils.findRequiredViewAsType(source, R.id.tv_me_eranings_four, "field 'tv_me_eranings_four'", TextView.class);
        target.tv_me_level = Utils.findRequiredViewAsType(source, R.id.tv_me_level, "field 'tv_me_level'", TextView.class);
        target.iv_me_earnings_js = Utils.findRequiredViewAsType(source, R.id.iv_me_earnings_js, "field 'iv_me_earnings_js'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeFragment target = this.target;
        // Throws on a second call instead of ignoring it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the nulling below, which works through the local copy.
        this.target = null;

        target.rv_me = null;
        target.iv_me_head = null;
        target.tv_me_name = null;
        target.tv_me_money = null;
        target.tv_me_yqm_code = null;
        target.tv_me_level_num = null;
        target.ll_me_tixian = null;
        target.ll_me_yqm = null;
        target.tv_me_eranings_one = null;
        target.tv_me_eranings_two = null;
        target.tv_me_eranings_three = null;
        target.tv_me_eranings_four = null;
        target.tv_me_level = null;
        target.iv_me_earnings_js = null;
    }
}
