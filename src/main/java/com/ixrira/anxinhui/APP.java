/*
 * Stores the application Context statically in onCreate so other code can fetch it; getContext
 * returns null before onCreate runs.
 */
package com.ixrira.anxinhui;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口，保存全局Context
 */
public class APP extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
