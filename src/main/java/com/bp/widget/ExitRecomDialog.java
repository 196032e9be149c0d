/*
 * Builds a fresh platform Dialog on each showPopWindow call from dialog_exit_recom and fills it
 * from the caller's model and bitmaps. The two buttons only forward to the listener and do not
 * close the dialog themselves; closing is left to the listener through dimiss. isShow stays false
 * until the first show.
 */
package com.bp.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bp.model.RecommdModel;
import com.launcher.theme3d.t600001465.R;

/**
 * The dialog offered on leaving: a recommended app's icon, image and title, with open and exit
 * buttons. Back does not close it.
 */
public class ExitRecomDialog {

    /**
     * Told which button was pressed.
     */
    public interface Listener {
        void onOpen();

        void onExit();
    }

    private final Listener listener;
    private Dialog dialog;

    public ExitRecomDialog(Listener listener) {
        this.listener = listener;
    }

    public void showPopWindow(Activity activity, View anchor, RecommdModel recomm, Bitmap icon, Bitmap image) {
        // A new dialog each time; the field keeps only the latest, which isShow and dimiss act on.
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_exit_recom);
        // Touches outside are ignored as well, so the user must pick one of the two buttons.
        dialog.setCancelable(false);
        ((ImageView) dialog.findViewById(R.id.iv_recom_icon)).setImageBitmap(icon);
        ((ImageView) dialog.findViewById(R.id.iv_recom_image)).setImageBitmap(image);
        ((TextView) dialog.findViewById(R.id.tv_recom_title)).setText(recomm.title);
        dialog.findViewById(R.id.btn_recom_open).setOnClickListener(v -> listener.onOpen());
        dialog.findViewById(R.id.btn_recom_exit).setOnClickListener(v -> listener.onExit());
        dialog.show();
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public void dimiss() {
        dialog.dismiss();
    }
}
