/*
 * Base of the app's MVP screens. onCreate runs a fixed order: it sets the layout from getLayoutId,
 * binds the views with ButterKnife, creates the presenter, then calls initView and initData.
 * Subclasses fill in those four methods, and the binding is undone in onDestroy.
 */
package com.bp.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;


import butterknife.ButterKnife;
import butterknife.Unbinder;
import lib.mvp.base.BasePresenter;
import lib.mvp.base.BaseView;

/**
 * An AppCompat screen: sets its layout, binds its views with ButterKnife, makes its presenter,
 * then runs initView and initData.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    protected P presenter;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because ButterKnife looks the views up in the layout
        // just set.
        unbinder = ButterKnife.bind(this);
        // The presenter is created before initView and initData so both can use it.
        presenter = createPresenter();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Unbound before super.onDestroy, so the bound fields stop pointing at the activity's
        // views.
        unbinder.unbind();
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract void initData();

    protected abstract void initView();

    protected void goBack() {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
