/*
 * Adds no behaviour to RelativeLayout; the two-argument constructor is the one layout inflation
 * calls, so the view can be declared in XML.
 */
package com.bp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The loading overlay shown while a wallpaper is being applied.
 */
public class LoadRelativeLayout extends RelativeLayout {

    public LoadRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
