/*
 * Backs the two buttons of the exit recommendation dialog for one recommended app, whose package
 * name is used for both the analytics event and the store link.
 */
package com.bp.activity;

import android.content.Intent;
import android.net.Uri;

import com.bp.model.RecommdModel;
import com.bp.util.AnalyticsUtil;
import com.bp.widget.ExitRecomDialog;

/**
 * The exit recommendation's buttons: open the app's store page, or leave the main screen.
 */
class ExitRecomListener implements ExitRecomDialog.Listener {

    final ActMainActivity activity;
    final RecommdModel recomm;

    ExitRecomListener(ActMainActivity activity, RecommdModel recomm) {
        this.activity = activity;
        this.recomm = recomm;
    }

    @Override
    public void onOpen() {
        // Logs the click under the main-page category with the recommended package as label and
        // value 0.
        AnalyticsUtil.logEvent("LWP_MainPage", "Recomm_Click", recomm.pkgName, 0L);
        // A market details URI carrying the package id, opened with ACTION_VIEW.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + recomm.pkgName)));
    }

    @Override
    public void onExit() {
        // Exit finishes only the main activity.
        activity.finish();
    }
}
