/*
 * Calls showMarkPopup when run; whoever posts it chooses the delay.
 */
package com.bp.activity;

/**
 * Shows the rating popup once a later launch has settled.
 */
class DelayedStartRunnable implements Runnable {

    final ActMainActivity activity;

    DelayedStartRunnable(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showMarkPopup();
    }
}
