/*
 * Receives the result of a picture upload stream. On success and on error alike, it hides the
 * fragment's loading indicator and then passes the file to the fragment's onEvent, or null on
 * error.
 */
package com.bp.module.feedback.widget;

import lib.mvp.base.rx.BaseObserver;

import java.io.File;

class PicUploadCallback extends BaseObserver<File> {

    final PicUploadFragment fragment;

    PicUploadCallback(PicUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        fragment.hideLoading();
        fragment.onEvent(null);
    }

    @Override
    protected void onSuccess(File file) {
        fragment.hideLoading();
        fragment.onEvent(file);
    }
}
