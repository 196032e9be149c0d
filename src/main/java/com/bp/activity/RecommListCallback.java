/*
 * Parses the recommendation list from the server reply into a List of RecommdModel with Gson and
 * stores it on the activity. After that it starts two image downloads for the first entry only,
 * its icon and its main image. Each bitmap is written to the activity on the UI thread once it
 * arrives, so Back can show the first entry.
 */
package com.bp.activity;

import com.bp.download.ImageDownloader;
import com.bp.model.RecommdModel;
import com.bp.server.BaseServer;
import com.bp.util.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Keeps the server's recommendations in recommList and loads the first one's icon and image into
 * recommIcon and recommImage, so Back can offer it.
 */
class RecommListCallback implements BaseServer.Callback {

    final ActMainActivity activity;

    RecommListCallback(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        List<RecommdModel> list = new Gson().fromJson(body,
                TypeToken.getParameterized(List.class, RecommdModel.class).getType());
        // Stored before the empty check, so a null or empty reply still replaces the earlier list.
        activity.recommList = list;
        // With nothing to show, no download starts, and recommIcon and recommImage keep whatever
        // they held.
        if (list == null || list.isEmpty()) {
            return;
        }
        RecommdModel recomm = list.get(0);
        // The two downloads finish in either order; each assignment is posted to the UI thread so
        // that the fields are written only there.
        ImageDownloader.download(activity, recomm.icon,
                bitmap -> activity.runOnUiThread(() -> activity.recommIcon = bitmap));
        ImageDownloader.download(activity, recomm.image,
                bitmap -> activity.runOnUiThread(() -> activity.recommImage = bitmap));
    }

    @Override
    public void onFailure(Exception e) {
        LogUtil.error(e);
    }
}
