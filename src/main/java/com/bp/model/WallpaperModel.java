/*
 * Data holder for one wallpaper; the task field is transient, so Java and Gson serialization skip
 * it.
 */
package com.bp.model;

import com.bp.activity.WallpaperTask;

/**
 * A wallpaper of the server's list: a static image (wallpaperType 0) or a live scene (1).
 */
public class WallpaperModel {
    public int id;
    public String pkgName;
    public int type;
    public byte wallpaperType;
    /**
     * The server's lock level: 0 free, above 0 unlocked by a rewarded ad.
     */
    public int unLock;
    public boolean isFirstUnLock;
    /**
     * The preview image's URL.
     */
    public String guidePath;
    /**
     * The live scene's zip URL.
     */
    public String resPath;
    public transient WallpaperTask task;

    public boolean hasReady() {
        // True only when a task is attached and its state is 2.
        return task != null && task.state == 2;
    }
}
