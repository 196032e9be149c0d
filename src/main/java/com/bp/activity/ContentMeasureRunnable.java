/*
 * Copies contentLayout's laid-out width and height into the activity, then runs initBanner and
 * updateBannerLayout.
 */
package com.bp.activity;

/**
 * Reads the measured content size, then builds the banner and lays it out.
 */
class ContentMeasureRunnable implements Runnable {
    final ActMainActivity activity;

    ContentMeasureRunnable(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The sizes are read before the two banner calls, so both see the laid-out size rather
        // than a value from before layout.
        activity.contentWidth = activity.contentLayout.getWidth();
        activity.contentHeight = activity.contentLayout.getHeight();
        activity.initBanner();
        activity.updateBannerLayout();
    }
}
