/*
 * Holds process-wide state that onCreate sets once: the application instance, the absolute path of
 * the private files directory and the remote config object. Static getters hand these out, so
 * other classes need no context of their own. Each getter returns null until onCreate has run, so
 * none of them may be called earlier.
 */
package com.bp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;

/**
 * The app: gives its context and folders to the rest of the code and holds the remote config.
 */
public class BpApplication extends Application {
    public static String rootPath;
    private static BpApplication instance;
    private static FirebaseRemoteConfig remoteConfig;
    private static Activity launcherActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // WallpaperTask builds its wallpapers/<pkgName> folders under this path, and getImageDir
        // appends images to it.
        rootPath = getFilesDir().getAbsolutePath();
        remoteConfig = FirebaseRemoteConfig.getInstance();
    }

    public static BpApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public String getImageDir() {
        return rootPath + File.separator + "images";
    }

    public static FirebaseRemoteConfig getRemoteConfig() {
        return remoteConfig;
    }

    /**
     * The launcher's activity when the app runs inside one; this app registers none.
     */
    public static Activity getLauncherActivity() {
        return launcherActivity;
    }
}
