/*
 * Scales by the system display density and adds 0.5 before truncating, so 8 dp at density 2.625
 * gives 21 and 3 dp at 1.5 gives 5.
 */
package com.bp.util;

import android.content.res.Resources;

/**
 * Converts density-independent pixels to pixels.
 */
public class DisplayUtil {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
