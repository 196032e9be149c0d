/*
 * A stateless listener contract: implementers hear about ad availability, loading, the unlock
 * result, the ad closing and the tapped position in whatever order the caller fires them.
 */
package com.bp.unlock;

/**
 * Told each step of unlocking a wallpaper by a rewarded ad.
 */
public interface UnlockCallback {
    void onAdAvailable(boolean available);

    void onAdShow();

    void onLoadingStart();

    void onLoadingEnd();

    void onUnlockSuccess();

    void onUnlockFail();

    void onAdClose();

    void onUnlockClick(int position);
}
