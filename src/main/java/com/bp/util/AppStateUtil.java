/*
 * Asks the platform for this process's importance and compares it with the foreground level alone.
 */
package com.bp.util;

import android.app.ActivityManager;

/**
 * Tells whether the app's process is in the background.
 */
public class AppStateUtil {
    public static boolean isBackground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        // Any other importance counts as background, including visible and service levels.
        return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
