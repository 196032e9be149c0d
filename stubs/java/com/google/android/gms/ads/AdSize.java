// Stand-in for Google Mobile Ads' AdSize: an adaptive banner size.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public final int width;

    private AdSize(int width) {
        this.width = width;
    }

    /** The adaptive banner size for a width in dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Unlike Google Mobile Ads, no height is computed and context is ignored.
        return new AdSize(width);
    }
}
