package android.app.wallpaper;

/** Robolectric's ShadowWallpaperManager names this class, which the SDK 35 jar lacks. */
public class WallpaperDescription {
}
