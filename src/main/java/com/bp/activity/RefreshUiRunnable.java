/*
 * Pushes the activity's classifyModels into the category panel's adapter, which copies them and
 * rebinds every row.
 */
package com.bp.activity;

/**
 * Shows the current categories in the category panel.
 */
class RefreshUiRunnable implements Runnable {
    final ActMainActivity activity;

    RefreshUiRunnable(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.classifyAdapter.setData(activity.classifyModels);
    }
}
