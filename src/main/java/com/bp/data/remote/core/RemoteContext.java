/*
 * Singleton that gives server calls values read from the application context.
 */
package com.bp.data.remote.core;

import com.bp.core.app.util.ContextUtils;
import com.launcher.theme3d.t600001465.R;

/**
 * What the server calls are made with: the app's package and the API's base URL setting.
 */
public class RemoteContext {
    private static final RemoteContext INSTANCE = new RemoteContext();

    public static RemoteContext get() {
        return INSTANCE;
    }

    public String getPackageName() {
        return ContextUtils.getContext().getPackageName();
    }

    public String getBaseUrl() {
        // Callers append paths such as "feedback" straight to this value, with no separator
        // between.
        return ContextUtils.getContext().getString(R.string.api_base_url);
    }
}
