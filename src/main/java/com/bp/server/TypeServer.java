/*
 * Overrides only getPath, so the BaseServer request built here differs from its siblings by path
 * alone.
 */
package com.bp.server;

/**
 * Asks the API for the wallpaper categories.
 */
public class TypeServer extends BaseServer {
    @Override
    protected String getPath() {
        return "types";
    }
}
