/*
 * Gives an activity's status bar a solid white or black background on Lollipop and later, with
 * dark icons on white from Marshmallow on and the default light icons on black. Both public
 * methods first pass the window through getWindow, which turns off status-bar translucency and
 * turns on system-bar background drawing, as setStatusBarColor needs; below Lollipop neither
 * method does anything.
 */
package com.ixrira.anxinhui.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色
 */
public class SystemTitleUtils {

    /**
     * 白色状态栏，深色图标
     */
    public static void setStatusBarTranslucentWhite(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow(activity);
            window.setStatusBarColor(Color.WHITE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Sets the light-status-bar flag alone, dropping any other visibility flags the
                // decor view held.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    /**
     * 黑色状态栏，浅色图标
     */
    public static void setStatusBarTranslucentBlack(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow(activity);
            window.setStatusBarColor(Color.BLACK);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    private static Window getWindow(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        return window;
    }
}
