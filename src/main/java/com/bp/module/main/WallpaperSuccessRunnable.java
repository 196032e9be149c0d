/*
 * Runs on the UI thread after a successful wallpaper set. It hides the loading overlay if that is
 * still alive. If the weak activity reference still points to a StaticWallpaperSetActivity, it
 * then marks wallpaperSet, sets RESULT_OK and finishes the activity. Each step checks its own
 * reference, so a collected overlay does not stop the activity from finishing.
 */
package com.bp.module.main;

import android.app.Activity;
import android.view.View;

class WallpaperSuccessRunnable implements Runnable {

    final StaticWallpaperSetActivity.WallpaperSetCallback callback;

    WallpaperSuccessRunnable(StaticWallpaperSetActivity.WallpaperSetCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.layoutRef.get() != null) {
            callback.layoutRef.get().setVisibility(View.GONE);
        }
        // instanceof is false for a null reference, so an activity that has been collected skips
        // the rest.
        if (callback.activityRef.get() instanceof StaticWallpaperSetActivity) {
            ((StaticWallpaperSetActivity) callback.activityRef.get()).wallpaperSet = true;
            ((StaticWallpaperSetActivity) callback.activityRef.get()).setResult(Activity.RESULT_OK);
            ((StaticWallpaperSetActivity) callback.activityRef.get()).finish();
        }
    }
}
