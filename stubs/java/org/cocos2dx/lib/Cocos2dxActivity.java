// Stand-in for the Cocos2d-x engine's activity (the engine, a renderer, is not rebuilt): the base
// class that the app's engine screens extend; the real one also starts the native renderer.
package org.cocos2dx.lib;

import android.app.Activity;

public abstract class Cocos2dxActivity extends Activity {
}
