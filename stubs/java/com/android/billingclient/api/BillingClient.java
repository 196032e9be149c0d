// Stand-in for Google Play Billing (a billing service is not rebuilt): it takes no payment, so
// every purchase is answered as not paid; only a test's own call marks premium paid.
package com.android.billingclient.api;

import android.app.Activity;

public class BillingClient {
    private static boolean purchased;

    public static boolean isPurchased() {
        return purchased;
    }

    /** Asks to buy premium and answers whether it is paid. */
    public static boolean launchPurchase(Activity activity) {
        // No purchase screen opens, unlike Play Billing; the activity is unused.
        return purchased;
    }

    public static void setPurchasedForTest(boolean paid) {
        purchased = paid;
    }
}
