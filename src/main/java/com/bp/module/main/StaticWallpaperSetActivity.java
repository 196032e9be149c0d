/*
 * Shows a preview of one wallpaper image and sets it as the device wallpaper when the apply button
 * is pressed. initData reads the image URL from the intent and previews the cached local copy if
 * one exists, otherwise it loads the image from the URL. A click shows the loading overlay and,
 * one second later, loadWallpaper either sets the wallpaper from the cached file or downloads it
 * first through DownloadCallback. WallpaperSetCallback then moves back to the UI thread to hide
 * the overlay and, on success, record the set, return RESULT_OK and finish.
 */
package com.bp.module.main;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bp.BpApplication;
import com.bp.base.BaseMvpActivity;
import com.bp.download.ImageDownloader;
import com.bp.listener.OnSetWallpaperListener;
import com.bp.module.main.contract.MainPresenter;
import com.bp.module.main.contract.MainView;
import com.bp.util.ImageUtils;
import com.bp.util.WallpaperUtil;
import com.bp.widget.LoadRelativeLayout;
import com.bumptech.glide.Glide;
import com.launcher.theme3d.t600001465.R;

import java.io.File;
import java.lang.ref.WeakReference;

public class StaticWallpaperSetActivity extends BaseMvpActivity<MainPresenter> implements MainView {
    /**
     * These views are assigned by StaticWallpaperSetActivity_ViewBinding and set to null again by
     * its unbind.
     */
    ImageView ivWallpaper;
    Button btnApply;
    LoadRelativeLayout wallpaperloading;

    /**
     * Set only in initData; read later by ReloadWallpaperRunnable.
     */
    String imageUrl;
    /**
     * Set to true by WallpaperSuccessRunnable; back and up navigation report RESULT_OK only when
     * it is true.
     */
    boolean wallpaperSet;
    private boolean fromLauncher;

    private void setupActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(R.string.intro_set_wallpaper);
        }
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Extras are read only when img_url is present; otherwise imageUrl stays null and
        // fromLauncher stays false.
        if (bundle != null && bundle.containsKey("img_url")) {
            imageUrl = bundle.getString("img_url");
            fromLauncher = bundle.getBoolean("fromLauncher");
        }

        // Without a URL, no preview is loaded and the image view stays empty.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        String localPath = WallpaperUtil.getLocalPath(imageUrl);
        File localFile = new File(localPath);
        if (localFile.exists()) {
            Glide.with(BpApplication.getContext()).load("file://" + localFile.getAbsolutePath()).into(ivWallpaper);
        } else {
            ImageUtils.loadImage(ivWallpaper, imageUrl);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_static_wallpaper_set;
    }

    @Override
    protected MainPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setupActionBar();
    }

    public void onViewClicked() {
        wallpaperloading.setVisibility(View.VISIBLE);
        // The overlay appears at once, but the apply itself starts 1000 ms later through
        // ReloadWallpaperRunnable.
        wallpaperloading.postDelayed(new ReloadWallpaperRunnable(this), 1000);
    }

    public void loadWallpaper(String imageUrl) {
        String imagePath = WallpaperUtil.getLocalPath(imageUrl);
        // The callback holds only weak references to this activity and the overlay, so a pending
        // download or wallpaper set does not keep a finished activity from being collected.
        WallpaperSetCallback callback = new WallpaperSetCallback(this, wallpaperloading);
        // This is the same local path the preview in initData checked, so an image cached earlier
        // is reused without another download.
        if (new File(imagePath).exists()) {
            WallpaperUtil.setWallpaper(getApplicationContext(), BitmapFactory.decodeFile(imagePath), callback);
        } else {
            ImageDownloader.download(BpApplication.getContext(), imageUrl, new DownloadCallback(this, imagePath, callback));
        }
    }

    @Override
    public void onBackPressed() {
        // Back reports RESULT_OK only once a wallpaper has been set.
        if (wallpaperSet) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (wallpaperSet) {
                setResult(RESULT_OK);
            }
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Receives the outcome of WallpaperUtil.setWallpaper and reposts it to the activity's UI
     * thread with runOnUiThread. If the activity has already been collected, the outcome is
     * dropped.
     */
    public static class WallpaperSetCallback implements OnSetWallpaperListener {
        final WeakReference<Activity> activityRef;
        final WeakReference<LoadRelativeLayout> layoutRef;

        public WallpaperSetCallback(Activity activity, LoadRelativeLayout layout) {
            activityRef = new WeakReference<>(activity);
            layoutRef = new WeakReference<>(layout);
        }

        @Override
        public void onSetWallpaperFailure() {
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().runOnUiThread(new WallpaperFailureRunnable(this));
            }
        }

        @Override
        public void onSetWallpaperSuccess() {
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().runOnUiThread(new WallpaperSuccessRunnable(this));
            }
        }
    }
}
