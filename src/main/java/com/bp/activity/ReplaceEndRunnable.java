/*
 * Runs after the engine finishes loading a scene.
 */
package com.bp.activity;

import android.view.View;

/**
 * Ends the loading of a live wallpaper's scene and shows its preview.
 */
class ReplaceEndRunnable implements Runnable {
    final ActMainActivity activity;

    ReplaceEndRunnable(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Hides the overlay that covers the preview while a scene loads.
        activity.loadingContainer.setVisibility(View.GONE);
        // The loaded scene is the current one's, so showSelectedWallpaper shows it.
        activity.lastIndex = activity.currentIndex;
        activity.showSelectedWallpaper();
    }
}
