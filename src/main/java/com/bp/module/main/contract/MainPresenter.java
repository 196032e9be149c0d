/*
 * A presenter with no behaviour of its own, which passes null to the BasePresenter constructor.
 */
package com.bp.module.main.contract;

import lib.mvp.base.BasePresenter;

public class MainPresenter extends BasePresenter<MainView> implements MainContract {
    protected MainPresenter() {
        super(null);
    }
}
