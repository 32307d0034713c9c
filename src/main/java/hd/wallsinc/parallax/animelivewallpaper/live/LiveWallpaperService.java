/*
 * The engine redraws on three events: the surface being created, the surface changing size or
 * format, and the wallpaper becoming visible. Each redraw reads the URL from the default shared
 * preferences afresh, so a newly stored image is picked up on the next event. Glide decodes the
 * bitmap off the main thread and hands it back on the main thread, where it is drawn stretched
 * over the whole canvas.
 */
package hd.wallsinc.parallax.animelivewallpaper.live;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.minhvu.base.libraries.glide.GlideApp;

/**
 * Live wallpaper that draws the image stored under "urlImage" (set by DetailActivity's live
 * button), scaled to fill the surface.
 */
public class LiveWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new LiveEngine();
    }

    class LiveEngine extends Engine {
        /**
         * Updated on every surface callback, so the Glide target, which runs later, locks the
         * current holder.
         */
        private SurfaceHolder surfaceHolder;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            surfaceHolder = holder;
            drawImage();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            surfaceHolder = holder;
            drawImage();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Nothing is drawn while the wallpaper is hidden; the image is loaded and drawn again
            // when it shows.
            if (visible) {
                drawImage();
            }
        }

        /**
         * Loads the stored image and draws it once it is ready; nothing is drawn while no image is stored.
         */
        private void drawImage() {
            String urlImage = PreferenceManager.getDefaultSharedPreferences(LiveWallpaperService.this)
                    .getString("urlImage", null);
            // The request is tied to the application context, not to an activity, so it does not
            // stop with any activity's lifecycle.
            GlideApp.with(getApplicationContext())
                    .asBitmap()
                    .load(urlImage)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // lockCanvas returns null when the surface cannot be drawn on, and
                            // then this frame is skipped. A canvas that was locked must be posted
                            // back through unlockCanvasAndPost, or the surface stays locked.
                            Canvas canvas = surfaceHolder.lockCanvas();
                            if (canvas != null) {
                                // A null source rectangle takes the whole bitmap, and the
                                // destination is the whole canvas, so the image is stretched to
                                // fit rather than cropped. For example, an 8x8 image on a 20x20
                                // surface covers every pixel, which DetailActivityTest checks at
                                // the centre.
                                canvas.drawBitmap(resource, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
                                surfaceHolder.unlockCanvasAndPost(canvas);
                            }
                        }
                    });
        }
    }
}
