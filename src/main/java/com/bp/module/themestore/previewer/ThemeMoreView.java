/*
 * View contract of the theme list: one callback beyond BaseView, called on the main thread with
 * each page.
 */
package com.bp.module.themestore.previewer;

import com.bp.model.ThemeBean;

import java.util.List;

import lib.mvp.base.BaseView;

/**
 * The theme list screen, told of each page of themes loaded.
 */
public interface ThemeMoreView extends BaseView {
    void onThemesLoaded(List<ThemeBean> list);
}
