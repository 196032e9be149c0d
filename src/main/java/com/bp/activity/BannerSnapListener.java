/*
 * Reacts when the banner's snap helper settles on a position: the previous index goes to
 * lastIndex, the position becomes current and that wallpaper is shown.
 */
package com.bp.activity;

import com.bp.widget.SnapHelper;

/**
 * Selects the wallpaper that the banner settled on.
 */
class BannerSnapListener implements SnapHelper.Listener {
    final ActMainActivity activity;

    BannerSnapListener(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSnap(int position) {
        // The order matters, because lastIndex must take the old value before currentIndex is
        // overwritten.
        activity.lastIndex = activity.currentIndex;
        activity.currentIndex = position;
        activity.showSelectedWallpaper();
    }
}
