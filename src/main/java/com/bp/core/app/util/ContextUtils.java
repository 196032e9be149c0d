/*
 * Static shortcuts to the application context held by BpApplication.
 */
package com.bp.core.app.util;

import android.content.Context;
import android.content.res.Resources;

import com.bp.BpApplication;

/**
 * Gives the application context and its resources to code that has no context of its own.
 */
public class ContextUtils {
    public static Context getContext() {
        return BpApplication.getContext();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    /**
     * The id of the string resource with this name, or 0 when there is none.
     */
    public static int getStringId(String name) {
        // Looks the name up only among string resources of this app's own package.
        return getResources().getIdentifier(name, "string", getContext().getPackageName());
    }
}
