/*
 * Butter Knife binding for TypeChildFragment. It sets the single grid field from the root view and
 * clears it in unbind.
 */
package com.ixrira.anxinhui.fragment.type;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrira.anxinhui.R;

public class TypeChildFragment_ViewBinding implements Unbinder {

    private TypeChildFragment target;

    @UiThread
    public TypeChildFragment_ViewBinding(TypeChildFragment target, View source) {
        this.target = target;

        target.rv_type_child = Utils.findRequiredViewAsType(source, R.id.rv_type_child, "field 'rv_type_child'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TypeChildFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind throws at the check above.
        this.target = null;

        target.rv_type_child = null;
    }
}
