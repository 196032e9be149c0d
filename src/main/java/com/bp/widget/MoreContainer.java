/*
 * Records the x of each touch-down and, on release, calls the listener when the finger moved right
 * by more than a quarter of the view width.
 */
package com.bp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * The category panel; a swipe to the right over it asks its listener to close it.
 */
public class MoreContainer extends RelativeLayout {

    /**
     * Told when the panel is swiped closed.
     */
    public interface Listener {
        void onClose();
    }

    private Listener listener;
    private float downX;

    public MoreContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP && event.getX() - downX > getWidth() / 4f) {
            listener.onClose();
        }
        // Consumes every touch that reaches the panel itself, so those touches never pass to views
        // behind it.
        return true;
    }
}
