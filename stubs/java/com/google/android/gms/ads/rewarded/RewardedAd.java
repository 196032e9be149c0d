// Stand-in for Google Mobile Ads' rewarded ad (an ad service is not rebuilt): it loads on the main
// thread's next turn and, when shown, grants its reward and closes.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;

public class RewardedAd {
    /** Told when the person watching has earned the reward. */
    public interface RewardListener {
        void onUserEarnedReward();
    }

    private final AdListener listener;

    public RewardedAd(Context context, String adUnitId, AdListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(listener::onAdLoaded);
    }

    public void show(Activity activity, RewardListener rewardListener) {
        listener.onAdOpened();
        // No ad plays and the activity is unused; Google Mobile Ads grants the reward only after
        // the user watches.
        rewardListener.onUserEarnedReward();
        listener.onAdClosed();
    }
}
