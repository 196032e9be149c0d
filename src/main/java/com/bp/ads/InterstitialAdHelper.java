/*
 * Returns the interstitial with its load already started; the load's result reaches the caller
 * through the listener passed in.
 */
package com.bp.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Makes an interstitial ad and asks it to load.
 */
public class InterstitialAdHelper {
    public static InterstitialAd load(Context context, String adUnitId, AdListener listener) {
        InterstitialAd ad = new InterstitialAd(context, adUnitId, listener);
        ad.load();
        return ad;
    }
}
