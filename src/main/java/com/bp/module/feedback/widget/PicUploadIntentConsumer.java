/*
 * Turns each Intent emitted by an Rx stream into a call to the fragment's pickImage; the intent's
 * contents are not read.
 */
package com.bp.module.feedback.widget;

import android.content.Intent;

import io.reactivex.functions.Consumer;

class PicUploadIntentConsumer implements Consumer<Intent> {
    final PicUploadFragment fragment;

    PicUploadIntentConsumer(PicUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Intent intent) {
        fragment.pickImage();
    }
}
