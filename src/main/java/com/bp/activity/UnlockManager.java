/*
 * One shared instance per process, reached through getInstance. attach gives it the activity to
 * build ads for, setCallback registers a listener per item position, and unlock(position) starts
 * an unlock. If an ad is loaded it plays at once. Otherwise the unlock waits: the callback gets
 * onLoadingStart, and the load's result later either plays the ad or fails the unlock. Every ad
 * event goes to the callback of the last position passed to unlock. After each close, a new ad
 * starts loading.
 */
package com.bp.activity;

import android.app.Activity;
import android.util.SparseArray;

import com.bp.unlock.UnlockCallback;
import com.bp.util.LogUtil;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.launcher.theme3d.t600001465.R;

/**
 * Unlocks wallpapers by a rewarded ad: keeps one ad loading or loaded, plays it when asked (after
 * the load, if it has not come yet) and reports each step, on the main thread, to the callback
 * set for the position asked.
 */
public class UnlockManager {
    private static UnlockManager instance;
    /**
     * Keyed by item position; setCallback for a position must come before unlock is called with
     * it.
     */
    private final SparseArray<UnlockCallback> callbacks = new SparseArray<>();
    private Activity activity;
    /**
     * Non-null from the moment a load starts until the ad plays or fails, so loadAd skips making a
     * second ad in that time.
     */
    private RewardedAd rewardedAd;
    /**
     * True only between onAdLoaded and show, so unlock may play the ad at once only then.
     */
    private boolean loaded;
    /**
     * Set by an unlock that had to wait for a load, and cleared when that load succeeds or fails.
     */
    private boolean waiting;
    private int position;

    private final AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            loaded = true;
            // Every load result is reported, even with no unlock waiting, so the callback can show
            // whether an ad is ready.
            callbacks.get(position).onAdAvailable(true);
            if (waiting) {
                waiting = false;
                callbacks.get(position).onLoadingEnd();
                show();
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            LogUtil.warn("reward ad failed: " + errorCode);
            // Cleared so that the next loadAd builds a new ad.
            rewardedAd = null;
            callbacks.get(position).onAdAvailable(false);
            if (waiting) {
                waiting = false;
                callbacks.get(position).onLoadingEnd();
                callbacks.get(position).onUnlockFail();
            }
        }

        @Override
        public void onAdOpened() {
            callbacks.get(position).onAdShow();
        }

        @Override
        public void onAdClosed() {
            callbacks.get(position).onAdClose();
            // Loads the next ad right after each close, so a later unlock may find one ready.
            loadAd();
        }
    };

    public static UnlockManager getInstance() {
        if (instance == null) {
            instance = new UnlockManager();
        }
        return instance;
    }

    /** Ads are made for the attached activity, so a new one starts without an ad. */
    public void attach(Activity activity) {
        // The ad is dropped because it was made for the previous activity; the next loadAd builds
        // one for this activity.
        this.activity = activity;
        rewardedAd = null;
        loaded = false;
    }

    public void setCallback(int position, UnlockCallback callback) {
        callbacks.put(position, callback);
    }

    /** Starts loading an ad unless one is loading or loaded. */
    public void loadAd() {
        if (rewardedAd != null) {
            return;
        }
        rewardedAd = new RewardedAd(activity, activity.getString(R.string.reward_ad_id), adListener);
        rewardedAd.load();
    }

    /**
     * Example: unlock(3) with no ad loaded sets waiting, calls onLoadingStart on callback 3 and
     * starts a load; the later onAdLoaded calls onLoadingEnd and shows the ad, and the reward
     * calls onUnlockSuccess on callback 3.
     */
    public void unlock(int position) {
        this.position = position;
        callbacks.get(position).onUnlockClick(position);
        if (loaded) {
            show();
        } else {
            waiting = true;
            callbacks.get(position).onLoadingStart();
            loadAd();
        }
    }

    private void show() {
        RewardedAd ad = rewardedAd;
        // The fields are cleared before playing, so the loadAd in onAdClosed builds a fresh ad;
        // the local variable keeps the one being shown.
        rewardedAd = null;
        loaded = false;
        // The lambda runs when the ad grants its reward, and it reads position at that moment.
        ad.show(activity, () -> callbacks.get(position).onUnlockSuccess());
    }
}
