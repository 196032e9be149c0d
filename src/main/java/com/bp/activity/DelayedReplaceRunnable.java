/*
 * Keeps a scene path and passes it to replaceWallpaper only when run, so the load waits for
 * whoever posts it.
 */
package com.bp.activity;

/**
 * Loads a live wallpaper's scene once the banner has settled.
 */
class DelayedReplaceRunnable implements Runnable {
    final ActMainActivity activity;
    final String path;

    DelayedReplaceRunnable(ActMainActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        activity.replaceWallpaper(path);
    }
}
