/*
 * Calls refreshUi after any wallpaper is saved; which model it was does not matter.
 */
package com.bp.activity;

import com.bp.model.WallpaperModel;
import com.bp.wallpaper.WallpaperSetter;

/**
 * Refreshes the main screen after a wallpaper was saved.
 */
class WallpaperSetterListener implements WallpaperSetter.Listener {
    final ActMainActivity activity;

    WallpaperSetterListener(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWallpaperSaved(WallpaperModel model) {
        activity.refreshUi();
    }
}
