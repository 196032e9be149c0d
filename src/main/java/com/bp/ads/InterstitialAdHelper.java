package com.bp.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.i_2;

/**
 * Makes an interstitial ad and asks it to load.
 */
public class InterstitialAdHelper {
    public static i_2 load(Context context, String adUnitId, AdListener listener) {
        i_2 ad = new i_2(context, adUnitId, listener);
        ad.load();
        return ad;
    }
}
