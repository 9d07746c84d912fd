/*
 * Shows a short toast built with the application context from APP.getContext().
 */
package com.ixrira.anxinhui.utils;

import android.widget.Toast;

import com.ixrira.anxinhui.APP;

public class ToastUtils {

    public static void shortToast(String content) {
        Toast.makeText(APP.getContext(), content, Toast.LENGTH_SHORT).show();
    }
}
