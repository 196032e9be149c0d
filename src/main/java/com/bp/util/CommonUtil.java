/*
 * Stateless static helpers. The lock check reads the same preference key that WallpaperSetter.save
 * writes. The file helpers log IO failures instead of throwing, and the package and index checks
 * answer false rather than fail.
 */
package com.bp.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.bp.BpApplication;
import com.bp.model.WallpaperModel;
import com.bp.wallpaper.WallpaperSetter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Small helpers shared by the screens: lock levels, timing, files, config values and packages.
 */
public class CommonUtil {

    /**
     * The server's lock level of a wallpaper, or 0 once it was unlocked and saved.
     */
    public static int getLockLevel(WallpaperModel model) {
        // The key is WallpaperSetter.UNLOCKED plus the package name, such as "wallpaper_unlocked_"
        // followed by the package; a saved unlock overrides any server level.
        if (SpUtil.getBoolean(BpApplication.getContext(), WallpaperSetter.UNLOCKED + model.pkgName, false)) {
            return 0;
        }
        return model.unLock;
    }

    public static boolean isExpired(long time, long interval) {
        // True only when strictly more than interval ms have passed; with time 1000 and interval
        // 500 it is expired at 1501 but not at 1500.
        return System.currentTimeMillis() - time > interval;
    }

    public static void writeToFile(String data, String path) {
        File file = new File(path);
        //noinspection ResultOfMethodCallIgnored
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // Replaces any existing content with the UTF-8 bytes; on IOException the error is only
            // logged and the method returns normally.
            out.write(data.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogUtil.error(e);
        }
    }

    /**
     * A remote config value, as RemoteConfigListener stored it.
     */
    public static String getConfigValue(Context context, String key) {
        // Gives an empty string when the key was never stored.
        return SpUtil.getString(context, key, "");
    }

    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so compress ignores the quality 100; the return value is compress's
            // own success flag.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            LogUtil.error(e);
            return false;
        }
    }

    public static boolean isAppInstalled(String pkgName) {
        try {
            // Flag 0 asks for no extra package details; only whether NameNotFoundException is
            // thrown matters.
            BpApplication.getContext().getPackageManager().getPackageInfo(pkgName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isValidIndex(int index, List<?> list) {
        // A null list or an out-of-range index gives false; for example, index 3 on a three-item
        // list.
        return list != null && index >= 0 && index < list.size();
    }
}
