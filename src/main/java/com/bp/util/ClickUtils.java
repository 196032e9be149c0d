/*
 * Keeps one static timestamp shared by every caller, so taps on different buttons also count
 * against each other.
 */
package com.bp.util;

import android.os.SystemClock;

/**
 * Tells a second tap within half a second of the last one.
 */
public class ClickUtils {
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < 500;
        // The timestamp is updated even for a rejected tap. Taps every 300 ms therefore keep
        // returning true; with elapsedRealtime, taps at 1000 and 1400 ms give true.
        lastClickTime = now;
        return fast;
    }
}
