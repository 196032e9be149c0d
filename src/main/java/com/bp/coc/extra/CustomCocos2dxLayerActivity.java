/*
 * Base for engine screens with their own layout: onCreate lets the engine activity set up first,
 * runs the three hooks in order, and keeps the GL view found in the layout for subclasses.
 */
package com.bp.coc.extra;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * An engine screen with its own layout: onStartCreateView sets the layout and finds the GL view in
 * it, onFinishedCreateView follows, then the engine reports that it is initialized.
 */
public abstract class CustomCocos2dxLayerActivity extends Cocos2dxActivity {
    private Cocos2dxGLSurfaceView glSurfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onStartCreateView(savedInstanceState);
        onFinishedCreateView(savedInstanceState);
        onEngineInitialized();
    }

    protected void onStartCreateView(Bundle savedInstanceState) {
        setContentView(getLayoutId());
        // The GL view can only be found after setContentView above; getCocos2dxGlSurfaceView
        // returns null until this has run.
        glSurfaceView = findViewById(getCocos2dxGLSurfaceViewId());
    }

    /**
     * Empty hook that subclasses override to work with the layout once the GL view is found.
     */
    protected void onFinishedCreateView(Bundle savedInstanceState) {
    }

    public Cocos2dxGLSurfaceView getCocos2dxGlSurfaceView() {
        return glSurfaceView;
    }

    protected abstract int getLayoutId();

    protected abstract int getCocos2dxEditTextId();

    protected abstract int getCocos2dxGLSurfaceViewId();

    public abstract void onEngineInitialized();
}
