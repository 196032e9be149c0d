/*
 * Hands a scene path to the activity's GL surface view, which loads it.
 */
package com.bp.activity;

/**
 * Asks the engine to load the live wallpaper's scene at path; the engine reports the end through
 * NativeCallbackCenter.
 */
class ReplaceWallpaperRunnable implements Runnable {
    final ActMainActivity activity;
    final String path;

    ReplaceWallpaperRunnable(ActMainActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        // Runs the replaceScene call on whatever thread runs this runnable; the caller picks that
        // thread.
        activity.getCocos2dxGlSurfaceView().replaceScene(path);
    }
}
