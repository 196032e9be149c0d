/*
 * Handles keys on the ad loading dialog.
 */
package com.bp.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Lets Back close the ad loading dialog.
 */
class LoadingDialogKeyListener implements DialogInterface.OnKeyListener {

    final ActMainActivity activity;

    LoadingDialogKeyListener(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            // Returning true consumes Back; other keys return false and keep the dialog's default
            // handling.
            return true;
        }
        return false;
    }
}
