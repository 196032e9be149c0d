/*
 * Parses a wallpaper list reply and hands it to the activity on the UI thread.
 */
package com.bp.activity;

import com.bp.model.WallpaperModel;
import com.bp.server.BaseServer;
import com.bp.util.LogUtil;
import com.google.gson.Gson;

import java.util.List;

/**
 * Replaces the banner's wallpapers with the server's list, after the banner is built.
 */
class WallpaperListCallback implements BaseServer.Callback {
    final ActMainActivity activity;

    WallpaperListCallback(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        // Gson needs a TypeToken subclass to know the element type, and WallpaperListToken
        // supplies List of WallpaperModel.
        List<WallpaperModel> list = new Gson().fromJson(body, new WallpaperListToken(activity).getType());
        // Queued behind ContentMeasureRunnable, which builds the banner.
        activity.contentLayout.post(() -> activity.onLoadWallpaperData(list, true));
    }

    @Override
    public void onFailure(Exception e) {
        LogUtil.error(e);
    }
}
