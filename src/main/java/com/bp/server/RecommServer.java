/*
 * Overrides only getPath, so the BaseServer request built here differs from its siblings by path
 * alone.
 */
package com.bp.server;

/**
 * Asks the API for the apps recommended on leaving.
 */
public class RecommServer extends BaseServer {
    @Override
    protected String getPath() {
        return "recommends";
    }
}
