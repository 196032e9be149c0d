/*
 * Click listener built on ButterKnife's debouncing base, which drops taps that follow each other
 * too closely, and sends accepted taps to the activity.
 */
package com.bp.module.themestore;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced tap on the back icon to the activity.
 */
class MoreAppBackClickListener extends DebouncingOnClickListener {

    final MoreAppActivity_ViewBinding binding;
    final MoreAppActivity activity;

    MoreAppBackClickListener(MoreAppActivity_ViewBinding binding, MoreAppActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
