/*
 * Thin static wrappers over android.util.Log, all under the tag "bp", so one logcat filter shows
 * every line of the app.
 */
package com.bp.util;

import android.util.Log;

/**
 * Writes the app's log lines under one tag.
 */
public class LogUtil {
    private static final String TAG = "bp";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void error(Throwable e) {
        // String.valueOf gives the text "null" for exceptions without a message; the stack trace
        // goes in as the throwable.
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
