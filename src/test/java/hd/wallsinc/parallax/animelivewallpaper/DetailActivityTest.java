/*
 * Runs DetailActivity under Robolectric with the same extras BoxAdapter sends. It checks paging
 * and closing, setting the home wallpaper, and storing and choosing the live wallpaper, then
 * checks that the live engine draws the stored image. Images that must really decode come from a
 * red PNG written to a temporary folder. Asynchronous Glide work is awaited with Idle.until, which
 * pumps the main looper until a condition holds or ten seconds pass.
 */
package hd.wallsinc.parallax.animelivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import androidx.viewpager.widget.ViewPager;

import hd.wallsinc.parallax.animelivewallpaper.live.LiveWallpaperService;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /** A red PNG on disk, which Glide loads by its path. */
    private String redImage() throws Exception {
        // The image is 8x8. The loop covers all 64 indexes, with column i % 8 and row i / 8, so
        // index 9 paints pixel (1, 1) and every pixel ends up 0xFF0000, pure red in RGB.
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64; i++) {
            image.setRGB(i % 8, i / 8, 0xFF0000);
        }
        File file = folder.newFile("red.png");
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    private DetailActivity open(int position, String... urls) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putStringArrayListExtra("bigUrl", new ArrayList<>(Arrays.asList(urls)))
                .putExtra("position", position);
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and accept clicks.
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    @Test
    public void pagerShowsEachImageFromPositionAndCloseFinishes() {
        DetailActivity detail = open(2, "a.png", "b.png", "c.png");
        ViewPager pager = detail.findViewById(R.id.viewPagerDetail);
        assertEquals(3, pager.getAdapter().getCount());
        // With three URLs and position 2, the third page must be the one showing first.
        assertEquals(2, pager.getCurrentItem());
        detail.findViewById(R.id.btnClose).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void homeButtonSetsTheSystemWallpaper() throws Exception {
        DetailActivity detail = open(0, redImage());
        final WallpaperManager wallpaperManager = WallpaperManager.getInstance(detail);
        detail.findViewById(R.id.fabHome).performClick();
        // The bitmap reaches the wallpaper only after Glide has decoded the file on another
        // thread, so the test waits on the shadow WallpaperManager instead of asserting right
        // after the click.
        Idle.until(() -> shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        assertEquals("Set Home Screen Wallpaper", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void liveButtonStoresTheImageAndOpensTheChooser() {
        DetailActivity detail = open(1, "a.png", "b.png");
        detail.findViewById(R.id.fabLive).performClick();
        // Index 1 of the two URLs is stored under "urlImage", the key LiveWallpaperService reads.
        assertEquals("b.png", PreferenceManager.getDefaultSharedPreferences(detail).getString("urlImage", null));
        // The default given here is true, so reading false shows that the activity really wrote
        // isChecked as false.
        assertFalse(detail.getSharedPreferences("AutoChangeWallpaper", Context.MODE_PRIVATE).getBoolean("isChecked", true));
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        // The chooser intent must name LiveWallpaperService as its component, so the system
        // preview opens on this app's wallpaper.
        assertEquals(new ComponentName(detail, LiveWallpaperService.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void liveEngineDrawsTheStoredImage() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("urlImage", redImage()).commit();
        final Bitmap surface = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(surface);
        // A dynamic proxy serves as the SurfaceHolder: lockCanvas returns the bitmap-backed canvas
        // and every other method returns null. Only methods returning void or an object can
        // therefore be called on it without an exception.
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SurfaceHolder.class}, (proxy, method, args) -> method.getName().equals("lockCanvas") ? canvas : null);
        // setupService creates the service so onCreateEngine can run; the engine is then driven by
        // calling its surface callback directly.
        WallpaperService.Engine engine = Robolectric.setupService(LiveWallpaperService.class).onCreateEngine();
        engine.onSurfaceCreated(holder);
        // Pixel (10, 10) is the middle of the 20x20 surface. It turns red only after the stretched
        // image has been drawn over it.
        Idle.until(() -> surface.getPixel(10, 10) == Color.RED);
    }
}
