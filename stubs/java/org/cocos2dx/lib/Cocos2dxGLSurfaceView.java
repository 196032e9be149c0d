// Stand-in for the Cocos2d-x engine's GL view (the renderer is not rebuilt): a plain surface that
// takes the app's scene loads and, as the native side does through JNI, reports each loaded scene
// back to the app's NativeCallbackCenter.
package org.cocos2dx.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceView;

import com.bp.coc.extra.NativeCallbackCenter;

import java.io.File;

public class Cocos2dxGLSurfaceView extends SurfaceView {
    public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the scene folder at path; a missing folder is logged and not reported. */
    public void replaceScene(String path) {
        if (!new File(path).isDirectory()) {
            Log.e("cocos2d", "no scene at " + path);
            return;
        }
        NativeCallbackCenter.onReplaceEnd(path);
    }
}
