/*
 * Exposes the app's one custom permission name as a string constant.
 */
package com.ixrira.anxinhui;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.ixrira.anxinhui.permission.JPUSH_MESSAGE";
    }
}
