/*
 * Static screen size lookup in pixels, from the context's display metrics.
 */
package com.bp.device.screen;

import android.content.Context;

/**
 * Reads the screen's size.
 */
public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
