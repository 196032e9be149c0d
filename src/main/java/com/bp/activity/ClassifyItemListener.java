/*
 * Turns a tapped category into a wallpaper-list request, and the reply replaces the banner's
 * contents.
 */
package com.bp.activity;

import com.bp.activity.adapter.ClassifyAdapter;
import com.bp.model.ClassifyModel;
import com.bp.server.WallpaperServer;

import java.util.HashMap;

/**
 * Closes the category panel and loads the chosen category's wallpapers into the banner.
 */
class ClassifyItemListener implements ClassifyAdapter.OnItemClickListener {
    final ActMainActivity activity;

    ClassifyItemListener(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ClassifyModel model) {
        activity.hideClassify();
        // A new server object is made for each tap, and it carries the category's code as type
        // plus the app's own package name.
        WallpaperServer server = new WallpaperServer();
        HashMap<String, String> params = new HashMap<>();
        params.put("type", model.code);
        params.put("pkgName", activity.getPackageName());
        server.setParams(params);
        // WallpaperListCallback parses the reply and hands it to onLoadWallpaperData.
        server.request(new WallpaperListCallback(activity));
    }
}
