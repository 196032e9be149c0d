// Stand-in for Google Mobile Ads' banner AdView (an ad service is not rebuilt): it asks for an ad
// and never fills, so its AdListener is told the load failed.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private final AdListener listener;

    public AdView(Context context, AdSize size, String adUnitId, AdListener listener) {
        super(context);
        this.listener = listener;
    }

    /** Takes no room: there is no ad in it. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    /** Asks for an ad; the stand-in has none to give. */
    public void load() {
        // Fails at once on the caller's thread; Google Mobile Ads reports load results
        // asynchronously.
        listener.onAdFailedToLoad(3);
    }
}
