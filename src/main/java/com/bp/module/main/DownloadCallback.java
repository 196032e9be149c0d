/*
 * Handles a finished image download for the wallpaper screen. It makes sure the app's image
 * directory exists, tries to save the bitmap to the target path, and then sets the wallpaper. When
 * saving succeeds, the wallpaper is decoded back from that file, so a later loadWallpaper finds
 * the cached copy; when saving fails, the downloaded bitmap is applied directly.
 */
package com.bp.module.main;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bp.BpApplication;
import com.bp.download.ImageDownloader;
import com.bp.util.CommonUtil;
import com.bp.util.WallpaperUtil;

import java.io.File;

class DownloadCallback implements ImageDownloader.OnImageDownloadListener {

    final StaticWallpaperSetActivity activity;
    final String path;
    final StaticWallpaperSetActivity.WallpaperSetCallback callback;

    DownloadCallback(StaticWallpaperSetActivity activity, String path,
                     StaticWallpaperSetActivity.WallpaperSetCallback callback) {
        this.activity = activity;
        this.path = path;
        this.callback = callback;
    }

    @Override
    public void onImageDownload(Bitmap bitmap) {
        File file = new File(BpApplication.getInstance().getImageDir());
        if (!file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.mkdirs();
        }
        if (CommonUtil.saveBitmap(bitmap, path)) {
            // The file-based branch passes the application context, while the branch below passes
            // the activity itself.
            WallpaperUtil.setWallpaper(activity.getApplicationContext(), BitmapFactory.decodeFile(path), callback);
        } else {
            WallpaperUtil.setWallpaper(activity, bitmap, callback);
        }
    }
}
