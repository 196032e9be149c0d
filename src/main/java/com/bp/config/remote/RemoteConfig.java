/*
 * Singleton that reads remote settings back from the strings stored on the device.
 */
package com.bp.config.remote;

import com.bp.BpApplication;
import com.bp.util.CommonUtil;

/**
 * Settings from the remote config, as RemoteConfigListener stored them.
 */
public class RemoteConfig {
    public static final String UNLOCK_INTERVAL = "lwp_unlock_interval";
    private static final RemoteConfig INSTANCE = new RemoteConfig();

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    public boolean isUnlockIntervalEnabled() {
        // parseBoolean gives false for null or anything but "true" in any case, so a missing value
        // turns the interval off.
        return Boolean.parseBoolean(CommonUtil.getConfigValue(BpApplication.getContext(), UNLOCK_INTERVAL));
    }
}
