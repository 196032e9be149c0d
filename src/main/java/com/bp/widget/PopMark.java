/*
 * The dialog is built once in the constructor from pop_mark. The button lambdas read the listener
 * field at tap time, so setListener must happen before a tap. Both callbacks receive this popup so
 * the listener can call dimiss; the buttons do not close it.
 */
package com.bp.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.launcher.theme3d.t600001465.R;

/**
 * The popup asking to rate the app, with rate and later buttons.
 */
public class PopMark {

    /**
     * Told which button was pressed.
     */
    public interface Listener {
        void onRate(PopMark popMark, String pkgName);

        void onLater(PopMark popMark);
    }

    private final Dialog dialog;
    private Listener listener;

    public PopMark(Activity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pop_mark);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void showPopWindow(View anchor, String pkgName) {
        // Each show rebinds the clicks, so onRate receives the latest pkgName.
        dialog.findViewById(R.id.btn_mark_rate).setOnClickListener(v -> listener.onRate(this, pkgName));
        dialog.findViewById(R.id.btn_mark_later).setOnClickListener(v -> listener.onLater(this));
        dialog.show();
    }

    public void dimiss() {
        dialog.dismiss();
    }
}
