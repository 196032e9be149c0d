/*
 * Singleton that reads device-stored settings from shared preferences.
 */
package com.bp.config.local;

import com.bp.BpApplication;
import com.bp.util.SpUtil;

/**
 * Settings kept on the device.
 */
public class LocalConfig {
    private static final LocalConfig INSTANCE = new LocalConfig();

    public static LocalConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The guide is done once the first start has passed.
     */
    public boolean isGuideCompleted() {
        // The flag defaults to true, so on a device where it was never written this returns false.
        return !SpUtil.getBoolean(BpApplication.getContext(), "wallpaper_first_start", true);
    }
}
