/*
 * Its generic superclass fixes List of WallpaperModel as the type that getType returns, which
 * WallpaperListCallback passes to Gson.
 */
package com.bp.activity;

import com.bp.model.WallpaperModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson's type of the main screen's wallpaper list.
 */
class WallpaperListToken extends TypeToken<List<WallpaperModel>> {
    final ActMainActivity activity;

    WallpaperListToken(ActMainActivity activity) {
        this.activity = activity;
    }
}
