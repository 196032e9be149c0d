/*
 * show makes the view visible only while BillingManager reports no purchase, checked on every
 * call. It never hides a button already shown; that is left to hide.
 */
package com.bp.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bp.util.billing.BillingManager;

/**
 * The floating premium button; it stays hidden once premium is purchased.
 */
public class YFloatingButton extends AppCompatImageView {
    public YFloatingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        if (!BillingManager.isPurchased()) {
            setVisibility(VISIBLE);
        }
    }

    public void hide() {
        setVisibility(GONE);
    }
}
