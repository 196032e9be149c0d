/*
 * Receives a WallpaperTask's events on the main thread and updates the activity's progress views.
 */
package com.bp.activity;

import android.view.View;

import com.bp.model.WallpaperModel;
import com.bp.util.ToastUtil;
import com.launcher.theme3d.t600001465.R;

import java.io.File;

/**
 * Shows a live wallpaper's download progress and, when it is ready and still the selected one,
 * loads its scene into the preview.
 */
public class WallpaperTaskCallback {
    final ActMainActivity activity;
    final WallpaperModel model;

    WallpaperTaskCallback(ActMainActivity activity, WallpaperModel model) {
        this.activity = activity;
        this.model = model;
    }

    void onProgress(int progress) {
        // Compared by identity, so a download that goes on after the user swiped away leaves the
        // screen alone.
        if (activity.currentWallpaper() == model) {
            activity.progressDisplay.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(progress);
            activity.progressText.setText(progress + "%");
        }
    }

    void onDone() {
        if (activity.currentWallpaper() == model) {
            activity.progressDisplay.setVisibility(View.GONE);
            // Example: a task path of …/wallpapers/pkg becomes …/wallpapers/pkg/lwp/, the folder
            // the unpacked scene sits in.
            activity.replaceWallpaper(model.task.path + File.separator + "lwp" + File.separator);
        }
    }

    /**
     * Unlike the other two, this runs whichever wallpaper is current, hiding both the progress
     * views and the loading overlay.
     */
    void onFailure() {
        activity.progressDisplay.setVisibility(View.GONE);
        activity.loadingContainer.setVisibility(View.GONE);
        ToastUtil.show(R.string.hint_download_failure);
    }
}
