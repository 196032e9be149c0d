/*
 * A process-wide singleton. save writes the unlock flag to preferences, where
 * CommonUtil.getLockLevel later reads it and reports level 0, and then notifies the one registered
 * listener. setListener replaces any earlier listener, and unregister clears it so a finished
 * screen is not called back.
 */
package com.bp.wallpaper;

import com.bp.BpApplication;
import com.bp.model.WallpaperModel;
import com.bp.util.SpUtil;

/**
 * Saves a wallpaper's unlocked state, so it stays unlocked, and tells its listener of each save.
 */
public class WallpaperSetter {
    /**
     * The preference key prefix, followed by the package name, of an unlocked wallpaper.
     */
    public static final String UNLOCKED = "wallpaper_unlocked_";
    private static final WallpaperSetter INSTANCE = new WallpaperSetter();

    /**
     * Told when a wallpaper was saved.
     */
    public interface Listener {
        void onWallpaperSaved(WallpaperModel model);
    }

    private Listener listener;

    public static WallpaperSetter getInstance() {
        return INSTANCE;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void save(WallpaperModel model) {
        // Written before notifying, so the listener already sees the wallpaper as unlocked.
        SpUtil.putBoolean(BpApplication.getContext(), UNLOCKED + model.pkgName, true);
        if (listener != null) {
            listener.onWallpaperSaved(model);
        }
    }

    public void unregister() {
        listener = null;
    }
}
