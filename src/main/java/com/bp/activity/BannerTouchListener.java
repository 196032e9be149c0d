/*
 * Watches the banner's touch stream and calls hideDetail once per gesture, at the first move after
 * a press.
 */
package com.bp.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hides the selected wallpaper's details when a drag of the banner starts.
 */
class BannerTouchListener implements View.OnTouchListener {
    final ActMainActivity activity;
    /**
     * Set at the first ACTION_MOVE and cleared at ACTION_DOWN, so later moves of the same drag do
     * not call hideDetail again.
     */
    private boolean dragging;

    BannerTouchListener(ActMainActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dragging = false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && !dragging) {
            dragging = true;
            activity.hideDetail();
        }
        // Returning false leaves every event to the banner, so scrolling still works.
        return false;
    }
}
