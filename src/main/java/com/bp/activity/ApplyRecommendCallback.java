/*
 * Adds no behaviour to RecommListCallback; only the activity is passed on, and the context
 * argument is not kept.
 */
package com.bp.activity;

import android.content.Context;

/**
 * Takes the recommendations fetched after a wallpaper was applied like the delayed load's, so
 * Back offers the first one.
 */
class ApplyRecommendCallback extends RecommListCallback {

    ApplyRecommendCallback(ActMainActivity activity, Context context) {
        super(activity);
    }
}
