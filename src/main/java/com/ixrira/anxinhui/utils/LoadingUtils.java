/*
 * Shows a full-screen loading dialog with a spinning image. The constructor applies the
 * dialog_loading style. onCreate, which Dialog runs on the first show, inflates alt_load, starts
 * anim_loading on its iv_load image and stretches the window to fill its parent. loadShow and
 * loadDismiss wrap show and dismiss so that repeated calls are ignored.
 */
package com.ixrira.anxinhui.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.ixrira.anxinhui.R;

public class LoadingUtils extends Dialog {

    private View view;
    private Context context;

    public LoadingUtils(@NonNull Context context) {
        super(context, R.style.dialog_loading);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        view = LayoutInflater.from(getContext()).inflate(R.layout.alt_load, null);
        setContentView(view);

        ImageView iv_load = view.findViewById(R.id.iv_load);
        Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_loading);
        if (rotateAnimation != null) {
            iv_load.startAnimation(rotateAnimation);
        } else {
            iv_load.setAnimation(rotateAnimation);
            iv_load.startAnimation(rotateAnimation);
        }

        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Both dimensions are MATCH_PARENT, so the dialog covers the whole window and does not
        // just wrap alt_load's content.
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);

    }

    /**
     * Skips show when the dialog is already visible, so calling this twice leaves a single dialog
     * on screen.
     */
    public void loadShow() {
        if (!this.isShowing()) {
            this.show();
        }

    }

    /**
     * Does nothing when the dialog is already hidden.
     */
    public void loadDismiss() {
        if (this.isShowing()) {
            this.dismiss();
        }

    }
}
