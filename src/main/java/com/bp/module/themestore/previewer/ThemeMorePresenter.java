/*
 * Presenter that fetches one page of themes for a package and reports the list or an error to its
 * view.
 */
package com.bp.module.themestore.previewer;

import com.bp.data.remote.core.RemoteContext;
import com.bp.model.ThemeBean;
import com.bp.server.BaseServer;
import com.google.gson.Gson;
import com.lwp.mvp.exception.ApiException;

import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.mvp.base.BasePresenter;
import lib.mvp.base.rx.BaseObserver;

/**
 * Loads a page of the server's theme list for the theme list screen.
 */
public class ThemeMorePresenter extends BasePresenter<ThemeMoreView> {

    public ThemeMorePresenter(ThemeMoreView view) {
        super(view);
    }

    public void loadThemes(String pkg, int page) {
        // Parameters are appended as text; page 2 for package a.b gives themes?pkgName=a.b&page=2.
        String url = RemoteContext.get().getBaseUrl() + "themes?pkgName=" + pkg + "&page=" + page;
        // The body must be a JSON array of themes; Arrays.asList wraps it in a fixed-size list.
        Observable.fromCallable(() -> Arrays.asList(new Gson().fromJson(BaseServer.get(url), ThemeBean[].class)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(view.<List<ThemeBean>>bindAutoDispose())
                .subscribe(new BaseObserver<List<ThemeBean>>() {
                    @Override
                    protected void onSuccess(List<ThemeBean> list) {
                        view.onThemesLoaded(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, whether network, non-200 or parsing, reaches the view
                        // wrapped in an ApiException.
                        view.onError(new ApiException(e));
                    }
                });
    }
}
