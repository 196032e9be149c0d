/*
 * Finds the activity's title-bar and container views in the inflated layout, stores them in its
 * fields and puts a MoreAppBackClickListener on the back icon. The required-view lookups throw if
 * iv_back, tv_title, layout_title or fragment_container is missing from the layout. unbind clears
 * the fields and detaches the listener; it works only once, because a second call finds target
 * null and throws IllegalStateException.
 */
package com.bp.module.themestore;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.launcher.theme3d.t600001465.R;

public class MoreAppActivity_ViewBinding implements Unbinder {

    private MoreAppActivity target;
    private View backView;

    @UiThread
    public MoreAppActivity_ViewBinding(MoreAppActivity target, View view) {
        this.target = target;
        View backButton = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(backButton, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The back view is kept so that unbind can detach its click listener.
        backView = backButton;
        backView.setOnClickListener(new MoreAppBackClickListener(this, target));
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(view, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        target.fragmentContainer = Utils.findRequiredViewAsType(view, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // target is copied to a local and the field is cleared before the activity's views are set
        // to null, so the binding already counts as cleared while those fields are reset.
        MoreAppActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.layoutTitle = null;
        target.fragmentContainer = null;

        backView.setOnClickListener(null);
        backView = null;
    }

}
