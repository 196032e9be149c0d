/*
 * Singleton that builds a RecommServer call for a package name; the callback runs on the main
 * thread, where BaseServer posts it.
 */
package com.bp.module.themestore.data;

import com.bp.server.BaseServer;
import com.bp.server.RecommServer;

import java.util.HashMap;

/**
 * Loads the apps recommended for a package from the server.
 */
public class RecommendManager {
    private static final RecommendManager INSTANCE = new RecommendManager();

    public static RecommendManager getInstance() {
        return INSTANCE;
    }

    public void load(String pkg, BaseServer.Callback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pkgName", pkg);
        BaseServer server = new RecommServer();
        // The map becomes the call's query, so the server sees pkgName set to the given package.
        server.setParams(params);
        server.request(callback);
    }
}
