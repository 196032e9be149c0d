/*
 * ButterKnife-style binding: the constructor fills the fragment's three view fields by id, and
 * unbind clears them and the target.
 */
package com.bp.module.themestore;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.launcher.theme3d.t600001465.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the theme list's views by id. Each lookup is required.
 */
public class ThemeMoreFragment_ViewBinding implements Unbinder {
    private ThemeMoreFragment target;

    @UiThread
    public ThemeMoreFragment_ViewBinding(ThemeMoreFragment target, View view) {
        this.target = target;

        // Each required lookup throws when the id is missing or the view has another type; the
        // string names the field in that message.
        target.swipeTarget = Utils.findRequiredViewAsType(view, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(view, R.id.swipe_to_load_layout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
        target.mainAdLayout = Utils.findRequiredViewAsType(view, R.id.main_ad_layout, "field 'mainAdLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ThemeMoreFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected while the fragment object lives on.
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.mainAdLayout = null;
    }
}
