/*
 * Sends each message to Logcat at debug level under one fixed tag.
 */
package com.ixrira.anxinhui.utils;

import android.util.Log;

/**
 * 日志
 */
public class MyLog {

    private static final String TAG = "anxinhui";

    public static void testLog(String msg) {
        Log.d(TAG, msg);
    }
}
