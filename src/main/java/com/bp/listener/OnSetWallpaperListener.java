/*
 * Callback with one method for each outcome of setting a wallpaper.
 */
package com.bp.listener;

/**
 * Told whether setting a wallpaper worked.
 */
public interface OnSetWallpaperListener {
    void onSetWallpaperSuccess();

    void onSetWallpaperFailure();
}
