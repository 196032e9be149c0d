/*
 * A debounced click listener that the view binding puts on the apply button. A click forwards to
 * the activity's onViewClicked, which starts the delayed wallpaper apply. The binding reference is
 * stored but not read here.
 */
package com.bp.module.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyClickListener extends DebouncingOnClickListener {

    final StaticWallpaperSetActivity_ViewBinding binding;
    final StaticWallpaperSetActivity activity;

    ApplyClickListener(StaticWallpaperSetActivity_ViewBinding binding, StaticWallpaperSetActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
