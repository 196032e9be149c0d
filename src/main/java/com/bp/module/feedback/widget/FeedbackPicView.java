/*
 * Image view that doubles as a form slot: the stored URL marks it filled, and the image shown is
 * the local copy.
 */
package com.bp.module.feedback.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * One picture slot of the feedback form: shows an uploaded picture and keeps its URL.
 */
public class FeedbackPicView extends AppCompatImageView {
    public String picUrl;

    public FeedbackPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    boolean hasPicture() {
        return picUrl != null;
    }

    void setPicture(File file, String url) {
        // The URL is set before loading, so hasPicture is already true while Glide still loads the
        // file.
        picUrl = url;
        Glide.with(this).load(file).into(this);
    }
}
