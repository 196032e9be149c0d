/*
 * Scroll listener tied to the theme list fragment, so Glide's requests for that fragment follow
 * the list's motion.
 */
package com.bp.module.themestore;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * Pauses the theme images' loading while the list flings and resumes it when the list slows.
 */
class ThemeListScrollListener extends RecyclerView.OnScrollListener {

    final ThemeMoreFragment fragment;

    ThemeListScrollListener(ThemeMoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Only the settling state pauses; dragging and idle both resume, so images load while a
        // finger holds the list.
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            Glide.with(fragment).pauseRequests();
        } else {
            Glide.with(fragment).resumeRequests();
        }
    }
}
