/*
 * Thin wrapper over shared preferences; each getInstance call makes a new wrapper that holds only
 * the context.
 */
package com.bp.data.local.prefs;

import android.content.Context;

import com.bp.util.SpUtil;

/**
 * Keeps wallpaper scene paths in two slots; false is the applied live wallpaper's scene.
 */
public class WallpaperPrefs {

    final Context context;

    private WallpaperPrefs(Context context) {
        this.context = context;
    }

    public static WallpaperPrefs getInstance(Context context) {
        return new WallpaperPrefs(context);
    }

    public String getWallpaperPath(boolean slot) {
        // The boolean becomes part of the key, so the slots are "wallpaper_path_true" and
        // "wallpaper_path_false"; an unset slot gives null.
        return SpUtil.getString(context, "wallpaper_path_" + slot, null);
    }

    public void setWallpaperPath(boolean slot, String path) {
        SpUtil.putString(context, "wallpaper_path_" + slot, path);
    }
}
