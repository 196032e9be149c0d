// Stand-in for Google Mobile Ads' AdSize, under the name the app calls: an adaptive banner size.
package com.google.android.gms.ads;

import android.content.Context;

public class e_2 {
    public final int width;

    private e_2(int width) {
        this.width = width;
    }

    /** The adaptive banner size for a width in dp. */
    public static e_2 a(Context context, int width) {
        return new e_2(width);
    }
}
