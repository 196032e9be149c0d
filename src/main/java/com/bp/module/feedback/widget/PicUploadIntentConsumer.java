package com.bp.module.feedback.widget;

import android.content.Intent;

import f.b.c.e_2;

/**
 * Opens the image picker whenever an Intent is emitted. The Intent itself is ignored.
 */
class PicUploadIntentConsumer implements e_2<Intent> {
    final PicUploadFragment fragment;

    PicUploadIntentConsumer(PicUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Intent intent) {
        fragment.pickImage();
    }
}
