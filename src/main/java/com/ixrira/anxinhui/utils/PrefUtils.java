/*
 * Thin wrapper over one private SharedPreferences file named config. The login token is stored as
 * user_id. isUserId decides whether someone is logged in by whether that value is non-empty.
 */
package com.ixrira.anxinhui.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * SharedPreferences存取，用户id即登录token，退出登录时存空串
 */
public class PrefUtils {

    private static final String PREF_NAME = "config";
    private static final String USER_ID = "user_id";

    /**
     * Opens the same file on every call, so all readers and writers share one store.
     */
    private static SharedPreferences getPref(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getUserId(Context context) {
        // Defaults to an empty string, so callers never get null when nothing has been stored.
        return getString(context, USER_ID, "");
    }

    public static void setUserId(Context context, String userId) {
        setString(context, USER_ID, userId);
    }

    /**
     * 是否已登录
     */
    public static boolean isUserId(Context context) {
        // Both a missing key and a stored empty string count as logged out.
        return !TextUtils.isEmpty(getUserId(context));
    }

    public static String getString(Context context, String key, String defValue) {
        return getPref(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // getString right after this call sees the new value.
        getPref(context).edit().putString(key, value).apply();
    }
}
