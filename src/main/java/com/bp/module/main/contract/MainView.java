/*
 * The view interface for MainPresenter; it adds nothing to BaseView.
 */
package com.bp.module.main.contract;

import lib.mvp.base.BaseView;

public interface MainView extends BaseView {
}
