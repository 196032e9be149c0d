package com.bp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.firebase.remoteconfig.f_2;

import java.io.File;

/**
 * The app: gives its context and folders to the rest of the code and holds the remote config.
 */
public class BpApplication extends Application {
    public static String rootPath;
    private static BpApplication instance;
    private static f_2 remoteConfig;
    private static Activity launcherActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        rootPath = getFilesDir().getAbsolutePath();
        remoteConfig = f_2.getInstance();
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

    public static f_2 getRemoteConfig() {
        return remoteConfig;
    }

    /**
     * The launcher's activity when the app runs inside one; this app registers none.
     */
    public static Activity getLauncherActivity() {
        return launcherActivity;
    }
}
