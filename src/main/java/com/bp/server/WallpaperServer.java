/*
 * Overrides only getPath, so the BaseServer request built here differs from its siblings by path
 * alone.
 */
package com.bp.server;

/**
 * Asks the API for the wallpaper list of a type.
 */
public class WallpaperServer extends BaseServer {
    @Override
    protected String getPath() {
        return "wallpapers";
    }
}
