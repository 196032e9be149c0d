/*
 * Delegates both calls to static BillingClient methods and keeps no state, so isPurchased always
 * reflects BillingClient's current answer, which tests set through setPurchasedForTest.
 */
package com.bp.util.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;

/**
 * Tells whether premium is bought and buys it, over the billing service.
 */
public class BillingManager {
    public static boolean isPurchased() {
        return BillingClient.isPurchased();
    }

    /** Asks to buy premium; true when it is paid. */
    public static boolean purchase(Activity activity) {
        return BillingClient.launchPurchase(activity);
    }
}
