/*
 * Base for fragments of the MVP screens: onCreateView inflates the subclass's layout, binds its
 * views, asks it for a presenter, then runs its setup hooks in a fixed order.
 */
package com.bp.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;


import butterknife.ButterKnife;
import lib.mvp.base.BasePresenter;
import lib.mvp.base.BaseView;

/**
 * A fragment that inflates its layout, binds its views with ButterKnife, makes its presenter,
 * then runs initView and initData.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment implements BaseView {
    protected P presenter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // The presenter is made after binding and before initView and initData, so both hooks can
        // use bound views and the presenter; it may be null when the subclass has none.
        presenter = createPresenter();
        initView();
        initData();
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract void initData();

    protected abstract void initView();

    protected void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getContext(), cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
