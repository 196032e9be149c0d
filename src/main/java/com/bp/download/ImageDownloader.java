/*
 * Fetches an image URL on the shared executor and decodes it into a bitmap for a callback.
 */
package com.bp.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bp.server.BaseServer;
import com.bp.util.ExecutorUtil;
import com.bp.util.LogUtil;

import java.io.IOException;
import java.net.URL;

/**
 * Downloads an image on the shared pool and hands the bitmap (null on failure) to the listener
 * on that background thread.
 */
public class ImageDownloader {

    /**
     * Told of the downloaded bitmap, or null.
     */
    public interface OnImageDownloadListener {
        void onImageDownload(Bitmap bitmap);
    }

    public static void download(Context context, String url, OnImageDownloadListener listener) {
        ExecutorUtil.get().execute(() -> {
            Bitmap bitmap = null;
            try {
                byte[] data = BaseServer.readAll(new URL(url).openConnection().getInputStream());
                // decodeByteArray also gives null when the bytes are not an image, so the listener
                // sees null in that case too.
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            } catch (IOException e) {
                LogUtil.error(e);
            }
            // Runs after both success and IOException, on the pool thread, so a listener that
            // touches views must switch to the main thread.
            listener.onImageDownload(bitmap);
        });
    }
}
