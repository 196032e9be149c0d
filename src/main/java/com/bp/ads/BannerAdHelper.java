/*
 * Builds a banner AdView, places it in the given container and starts its load, relaying loaded,
 * failed and closed events to the caller's Callback.
 */
package com.bp.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.bp.util.LogUtil;
import com.bp.util.billing.BillingManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdSize;

/**
 * Puts a banner ad into a container and reports it to a callback; purchased users get none.
 */
public class BannerAdHelper {
    public interface Callback {
        void onAdClosed();

        void onAdFailed();

        void onAdLoaded();
    }

    public static void load(Activity activity, AdSize size, String adUnitId, ViewGroup container,
                            Callback callback) {
        // Purchased users return here before any view is made, so the callback is never called for
        // them.
        if (BillingManager.isPurchased()) {
            return;
        }
        AdView adView = new AdView(activity, size, adUnitId, new AdListener() {
            @Override
            public void onAdLoaded() {
                callback.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                LogUtil.debug("banner ad failed: " + errorCode);
                callback.onAdFailed();
            }

            @Override
            public void onAdClosed() {
                callback.onAdClosed();
            }
        });
        // The view is added before load, so the ad has its place in the layout when it arrives.
        container.addView(adView);
        adView.load();
    }
}
