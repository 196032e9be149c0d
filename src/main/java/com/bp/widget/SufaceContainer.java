/*
 * A plain FrameLayout with only the inflation constructor; it adds no layout or drawing behaviour
 * of its own.
 */
package com.bp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the engine's GL view that previews a live wallpaper.
 */
public class SufaceContainer extends FrameLayout {
    public SufaceContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
