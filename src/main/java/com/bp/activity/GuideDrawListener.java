/*
 * Runs the first-start swipe demonstration at most once.
 */
package com.bp.activity;

import android.view.ViewTreeObserver;

/**
 * On the first start, swipes the banner to the second wallpaper once it is drawn, to show that the
 * banner swipes; the selection that the swipe causes is skipped, then the listener removes itself.
 */
class GuideDrawListener implements ViewTreeObserver.OnDrawListener {
    final ActMainActivity activity;
    private boolean shown;

    GuideDrawListener(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDraw() {
        // onDraw fires on every frame until the removal posted below runs, so the shown flag keeps
        // the swipe to a single one.
        if (shown) {
            return;
        }
        shown = true;
        // Set before the scroll starts, so that the snap which the scroll ends in finds it already
        // set.
        activity.skipNextSelect = true;
        activity.bannerRecycler.smoothScrollToPosition(1);
        // A draw listener may not be removed while the tree is drawing.
        activity.bannerRecycler.post(() -> activity.bannerRecycler.getViewTreeObserver().removeOnDrawListener(this));
    }
}
