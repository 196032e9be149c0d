/*
 * Calls showSelectedWallpaper when run, after GuideDrawListener's swipe caused a selection that
 * was skipped.
 */
package com.bp.activity;

/**
 * Selects the current wallpaper again, after the guide's skipped selection.
 */
class DelayedSelectRunnable implements Runnable {
    final ActMainActivity activity;

    DelayedSelectRunnable(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showSelectedWallpaper();
    }
}
