/*
 * Fragment behind the form's add-picture button. A tap goes through an Observable to
 * PicUploadIntentConsumer; the pick result is read in onActivityResult, uploaded on an IO thread,
 * and the file comes back on the main thread to PicUploadCallback, bound to the fragment's life.
 * The server's URL is kept in picUrl and read by onEvent when the picture is put into a slot.
 */
package com.bp.module.feedback.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.bp.BpApplication;
import com.bp.base.BaseMvpFragment;
import com.bp.data.remote.core.RemoteContext;
import com.bp.server.BaseServer;
import com.bp.util.ToastUtil;
import com.launcher.theme3d.t600001465.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.mvp.base.BasePresenter;

/**
 * The add-picture button of the feedback form: picks an image, copies it to a file, uploads it,
 * and puts it into the next free picture slot.
 */
public class PicUploadFragment extends BaseMvpFragment<BasePresenter> {
    /**
     * Request code that lets onActivityResult ignore results of other requests.
     */
    private static final int REQUEST_PICK = 1;

    private View loading;
    private String picUrl;

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base onCreateView, so the inflated layout exists here.
        loading = view.findViewById(R.id.pb_upload);
        View add = view.findViewById(R.id.tv_add_pic);
        // Each tap emits a new empty Intent to the consumer; the emitter stays tied to the click
        // listener.
        Observable.<Intent>create(emitter -> add.setOnClickListener(v -> emitter.onNext(new Intent())))
                .subscribe(new PicUploadIntentConsumer(this));
    }

    void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request leaves the screen unchanged.
        if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK) {
            return;
        }
        Uri uri = data.getData();
        // The loading view is shown before the upload starts; hideLoading is the way to hide it
        // again.
        loading.setVisibility(View.VISIBLE);
        Observable.fromCallable(() -> upload(uri))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindAutoDispose())
                .subscribe(new PicUploadCallback(this));
    }

    /**
     * Copies the picked image to a file and uploads its bytes; keeps the URL the server answers.
     */
    private File upload(Uri uri) throws IOException {
        byte[] bytes = BaseServer.readAll(BpApplication.getContext().getContentResolver().openInputStream(uri));
        // The current time in milliseconds keeps each copy's name apart in the cache folder.
        File file = new File(BpApplication.getContext().getCacheDir(), "feedback_" + System.currentTimeMillis());
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        // The answer's body is taken as the picture's URL; a non-200 answer throws, so no file is
        // returned and the Observable errors.
        picUrl = BaseServer.post(RemoteContext.get().getBaseUrl() + "upload", "application/octet-stream", bytes);
        return file;
    }

    void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    /**
     * A null file is a failed upload; else the picture goes into the first empty slot.
     */
    void onEvent(File file) {
        if (file == null) {
            ToastUtil.show(R.string.feedback_upload_failure);
            return;
        }
        FeedbackLayout layout = requireActivity().findViewById(R.id.feedback_layout);
        // Slots are tried in order; when all three already hold a picture, this one is not shown.
        for (FeedbackPicView pic : new FeedbackPicView[]{layout.firstPic, layout.secondPic, layout.thirdPic}) {
            if (!pic.hasPicture()) {
                pic.setPicture(file, picUrl);
                return;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pic_upload;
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
    }
}
