/*
 * Glide ties the request to the lifecycle of the view's host and caches the image; a later call on
 * the same view replaces the earlier request.
 */
package com.bp.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a remote image into a view.
 */
public class ImageUtils {
    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }
}
