/*
 * Ad callback that holds its detail screen, so closing the interstitial also closes the screen.
 */
package com.bp.module.themestore;

import com.google.android.gms.ads.AdListener;

/**
 * Finishes the theme detail screen once its interstitial ad is closed.
 */
class DetailAdListener extends AdListener {

    final ThemeDetailActivity activity;

    DetailAdListener(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.finish();
    }
}
