/*
 * Finds the activity's views in the inflated layout, stores them in its fields and wires the apply
 * button to ApplyClickListener; unbind clears those fields and the listener. The ButterKnife
 * required-view lookups throw if iv_wallpaper, btn_apply or pb_downloading is missing from the
 * layout. unbind works only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.bp.module.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bp.widget.LoadRelativeLayout;
import com.launcher.theme3d.t600001465.R;

public class StaticWallpaperSetActivity_ViewBinding implements Unbinder {
    private StaticWallpaperSetActivity target;

    private View applyView;

    @UiThread
    public StaticWallpaperSetActivity_ViewBinding(StaticWallpaperSetActivity target, View view) {
        this.target = target;

        target.ivWallpaper = Utils.findRequiredViewAsType(view, R.id.iv_wallpaper, "field 'ivWallpaper'", ImageView.class);
        // The raw view is kept in applyView so that unbind can remove its click listener later.
        applyView = Utils.findRequiredView(view, R.id.btn_apply, "field 'btnApply' and method 'onViewClicked'");
        target.btnApply = Utils.castView(applyView, R.id.btn_apply, "field 'btnApply'", Button.class);
        applyView.setOnClickListener(new ApplyClickListener(this, target));
        target.wallpaperloading = Utils.findRequiredViewAsType(view, R.id.pb_downloading, "field 'wallpaperloading'", LoadRelativeLayout.class);
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.ivWallpaper = null;
        target.btnApply = null;
        target.wallpaperloading = null;
        target = null;
        applyView.setOnClickListener(null);
        applyView = null;
    }
}
