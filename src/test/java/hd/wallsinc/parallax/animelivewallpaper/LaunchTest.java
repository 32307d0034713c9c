/*
 * Checks the launch path under Robolectric. The splash counts launches in the RateWallpaper
 * preferences and opens MainActivity after a delay, but not if it is destroyed first. MainActivity
 * hosts MainFragment, whose buttons start the list and the notifications. A launch with a stored
 * count of 2 shows the rating dialog, and its Rate button opens the store page.
 */
package hd.wallsinc.parallax.animelivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import hd.wallsinc.parallax.animelivewallpaper.fragment.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Read through the application, so the tests see the same preferences file the activities
     * write. Robolectric gives each test a fresh application, so counts do not carry over from one
     * test to the next.
     */
    private final SharedPreferences rate = RuntimeEnvironment.getApplication()
            .getSharedPreferences("RateWallpaper", Context.MODE_PRIVATE);

    @Test
    public void splashCountsTheLaunchAndOpensMainActivity() throws Exception {
        final SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The count starts from 0, so one splash launch stores 1.
        assertEquals(1, rate.getInt("countrate", 0));
        // MainActivity is started after onCreate has returned, so the test pumps the looper until
        // an intent is recorded. peek leaves that intent in place for the next line to take.
        Idle.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backOnTheSplashKeepsMainActivityFromOpening() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.pause().stop().destroy();
        // Waits 3.5 seconds of real time after the destroy, then expects that no activity was
        // started.
        Thread.sleep(3500);
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
    }

    @Test
    public void mainFragmentOpensTheListAndTheNotifications() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // With no stored count, MainActivity shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.viewpager) instanceof MainFragment);
        main.findViewById(R.id.btnBox).performClick();
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // one from the notification button.
        assertEquals(BoxActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.btnNotification).performClick();
        assertEquals(NotificationActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterLaunchAsksForARatingAndRateOpensTheStorePage() {
        // A stored count of 2 makes MainActivity show the dialog and set the count back to 1, as
        // the next assertions check.
        rate.edit().putInt("countrate", 2).commit();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(1, rate.getInt("countrate", 0));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The work that follows the click is posted to the main looper and runs only after idling.
        // Only then can the store intent and the closed dialog be checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The id at the end is the application's package name, taken from getPackageName in
        // ViewDialog.
        assertEquals("market://details?id=hd.wallsinc.parallax.animelivewallpaper", store.getDataString());
        assertFalse(dialog.isShowing());
    }
}
