/*
 * Hosts a ThemeMoreFragment that shows the theme list, under a title bar whose views are set by
 * MoreAppActivity_ViewBinding. initView sets the title, reads the optional fromLauncher extra
 * (false when absent) and adds the fragment to fragment_container. onViewClicked finishes the
 * activity.
 */
package com.bp.module.themestore;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import lib.mvp.base.BasePresenter;

import com.bp.base.BaseMvpActivity;
import com.launcher.theme3d.t600001465.R;

public class MoreAppActivity extends BaseMvpActivity {
    ImageView ivBack;
    TextView tvTitle;
    RelativeLayout layoutTitle;
    FrameLayout fragmentContainer;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_app;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.more_wallpaper);
        Bundle extras = getIntent().getExtras();
        boolean fromLauncher = false;
        if (extras != null) {
            fromLauncher = extras.getBoolean("fromLauncher", false);
        }
        // The flag is passed down so the list can forward it to ThemeDetailActivity when a theme
        // is opened.
        ThemeMoreFragment fragment = ThemeMoreFragment.newInstance(fromLauncher);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fragment_container, fragment);
        transaction.commit();
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            goBack();
        }
        // Returns false even after handling home, so the menu event is reported as not consumed.
        return false;
    }
}
