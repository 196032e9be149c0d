// Stand-in for Google Mobile Ads' interstitial ad: it asks for an ad and never fills, so isLoaded()
// stays false and show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private final AdListener listener;

    public InterstitialAd(Context context, String adUnitId, AdListener listener) {
        this.listener = listener;
    }

    /** Asks for an ad; the stand-in has none to give. */
    public void load() {
        // Fails synchronously; Google Mobile Ads reports load results asynchronously.
        listener.onAdFailedToLoad(3);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
