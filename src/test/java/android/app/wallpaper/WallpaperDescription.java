package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class, which SDK 35 lacks;
 * this empty one lets WallpaperManager load under the tests.
 */
public final class WallpaperDescription {
}
