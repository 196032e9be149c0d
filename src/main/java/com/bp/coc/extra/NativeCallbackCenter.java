/*
 * Static relay between engine callbacks and the one registered main screen.
 */
package com.bp.coc.extra;

import com.bp.activity.ActMainActivity;

/**
 * Hands the engine's native callbacks to the main screen while it is registered.
 */
public class NativeCallbackCenter {
    private static ActMainActivity listener;

    public static void setListener(ActMainActivity activity) {
        listener = activity;
    }

    public static void release(ActMainActivity activity) {
        // Clears only when the same screen releases, so a screen that leaves late does not drop a
        // newer screen's registration.
        if (listener == activity) {
            listener = null;
        }
    }

    /**
     * Called by the engine when the scene at path has been loaded.
     */
    public static void onReplaceEnd(String path) {
        if (listener != null) {
            listener.onReplaceEnd(path);
        }
    }
}
