/*
 * Backs the rating popup's two buttons.
 */
package com.bp.activity;

import android.content.Intent;
import android.net.Uri;

import com.bp.util.AnalyticsUtil;
import com.bp.widget.PopMark;

/**
 * The rating popup's buttons: rate opens the app's store page, later just closes the popup.
 */
class PopMarkListener implements PopMark.Listener {

    final ActMainActivity activity;

    PopMarkListener(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRate(PopMark popMark, String pkgName) {
        // The popup is dismissed before the store page opens, so it is gone when the user returns.
        popMark.dimiss();
        // The event label is the package name that the popup passed in, and the value is 0.
        AnalyticsUtil.logEvent("LWP_MainPage", "Rate_Click", pkgName, 0L);
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + pkgName)));
    }

    @Override
    public void onLater(PopMark popMark) {
        popMark.dimiss();
    }
}
