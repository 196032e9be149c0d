/*
 * Runs on the UI thread after a failed wallpaper set. If the loading overlay is still alive, it
 * shows a long failure toast and hides the overlay; if the overlay has been collected, nothing is
 * shown.
 */
package com.bp.module.main;

import android.view.View;

import com.bp.util.ToastUtil;
import com.launcher.theme3d.t600001465.R;

class WallpaperFailureRunnable implements Runnable {

    final StaticWallpaperSetActivity.WallpaperSetCallback callback;

    WallpaperFailureRunnable(StaticWallpaperSetActivity.WallpaperSetCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.layoutRef.get() != null) {
            ToastUtil.showLong(R.string.hint_set_wallpaper_failure);
            callback.layoutRef.get().setVisibility(View.GONE);
        }
    }
}
