// Stand-in for the Cocos2d-x engine's live wallpaper service, which renders the applied scene;
// this one fills the wallpaper with one plain colour.
package org.cocos2dx.lib;

import android.graphics.Canvas;
import android.graphics.Color;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public class Cocos2dxWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new Engine() {
            @Override
            public void onSurfaceRedrawNeeded(SurfaceHolder holder) {
                Canvas canvas = holder.lockCanvas();
                canvas.drawColor(Color.DKGRAY);
                holder.unlockCanvasAndPost(canvas);
            }
        };
    }
}
