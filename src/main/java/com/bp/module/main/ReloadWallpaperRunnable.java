/*
 * Posted with a delay from onViewClicked; when it runs, it applies the wallpaper for the
 * activity's current imageUrl through loadWallpaper.
 */
package com.bp.module.main;

class ReloadWallpaperRunnable implements Runnable {

    final StaticWallpaperSetActivity activity;

    ReloadWallpaperRunnable(StaticWallpaperSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadWallpaper(activity.imageUrl);
    }
}
