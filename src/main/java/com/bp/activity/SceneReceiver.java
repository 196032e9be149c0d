/*
 * Lets other components load a scene into the preview by broadcast instead of through the banner.
 */
package com.bp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the "load_sence" broadcast and loads the scene at its "path" extra into the preview.
 */
class SceneReceiver extends BroadcastReceiver {

    final ActMainActivity activity;

    SceneReceiver(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String path = intent.getStringExtra("path");
        // A broadcast without the path extra is ignored.
        if (path != null) {
            activity.replaceWallpaper(path);
        }
    }
}
