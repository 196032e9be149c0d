/*
 * Calls requestRecommList on the activity when run; whoever posts it chooses the delay.
 */
package com.bp.activity;

/**
 * Fetches the exit recommendations a moment after the main screen opened.
 */
class DelayedLoadRunnable implements Runnable {

    final ActMainActivity activity;

    DelayedLoadRunnable(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.requestRecommList();
    }
}
