/*
 * Static bitmaps go straight to WallpaperManager and report to the listener. Live wallpapers
 * instead store the scene path in WallpaperPrefs and hand over to the system picker, whose result
 * comes back to the calling activity under request 10. getLocalPath names the cached image file
 * that the static path uses.
 */
package com.bp.util;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.bp.BpApplication;
import com.bp.data.local.prefs.WallpaperPrefs;
import com.bp.listener.OnSetWallpaperListener;

import org.cocos2dx.lib.Cocos2dxWallpaperService;

import java.io.File;

/**
 * Sets static and live wallpapers and names the cache file of a wallpaper image.
 */
public class WallpaperUtil {

    public static String getLocalPath(String url) {
        // The name comes from the URL's hashCode, so the same URL always maps to the same file,
        // which may be a negative number such as "-42.png".
        return BpApplication.getInstance().getImageDir() + File.separator + url.hashCode() + ".png";
    }

    public static void setWallpaper(Context context, Bitmap bitmap, OnSetWallpaperListener listener) {
        if (bitmap == null) {
            // A null bitmap fails at once, without touching WallpaperManager.
            listener.onSetWallpaperFailure();
            return;
        }
        try {
            WallpaperManager.getInstance(context).setBitmap(bitmap);
        } catch (Exception e) {
            LogUtil.error(e);
            listener.onSetWallpaperFailure();
            return;
        }
        listener.onSetWallpaperSuccess();
    }

    public static String getLiveWallpaperService(Context context) {
        // Always the class name of the engine's Cocos2dxWallpaperService.
        return Cocos2dxWallpaperService.class.getName();
    }

    public static boolean isLiveWallpaperRunning(Context context, String service) {
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        // True only when the current live wallpaper is in this app's package and uses the given
        // service; a static wallpaper has no WallpaperInfo, so it gives false.
        return info != null && info.getPackageName().equals(context.getPackageName())
                && info.getServiceName().equals(service);
    }

    /**
     * Keeps the scene path and opens the system picker for our live wallpaper (request 10).
     */
    public static void setLiveWallpaper(Context context, String path, String service) {
        WallpaperPrefs.getInstance(context).setWallpaperPath(false, path);
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        // The component sends the picker straight to this service rather than the list of all live
        // wallpapers; the context must be an Activity, since the result for request 10 is
        // delivered to it.
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context, service));
        ((Activity) context).startActivityForResult(intent, 10);
    }
}
