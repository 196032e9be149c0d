// Stand-in for Google Mobile Ads' interstitial ad, under the name the app calls: it asks for an ad
// and never fills, so d() (is loaded) stays false and f() (show) has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class i_2 {
    private final AdListener listener;

    public i_2(Context context, String adUnitId, AdListener listener) {
        this.listener = listener;
    }

    /** Asks for an ad; the stand-in has none to give. */
    public void load() {
        listener.onAdFailedToLoad(3);
    }

    public boolean d() {
        return false;
    }

    public void f() {
    }
}
