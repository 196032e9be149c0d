/*
 * Both methods use the application context, so a toast can be shown without an activity; they
 * differ only in duration.
 */
package com.bp.util;

import android.widget.Toast;

import com.bp.BpApplication;

/**
 * Shows short and long toasts from string resources.
 */
public class ToastUtil {
    public static void show(int resId) {
        Toast.makeText(BpApplication.getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(int resId) {
        Toast.makeText(BpApplication.getContext(), resId, Toast.LENGTH_LONG).show();
    }
}
