/*
 * Drives BoxActivity and NotificationActivity against a MockWebServer. Each test queues one canned
 * answer, opens the screen and waits for the reply through Idle.until. It then checks the request
 * path and the rows shown, and for the wallpaper list also the intent a tap sends to
 * DetailActivity.
 */
package hd.wallsinc.parallax.animelivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hd.wallsinc.parallax.animelivewallpaper.api.Repository;

import java.util.Arrays;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void pointRepositoryAtServer() throws Exception {
        server.start();
        // This must run before any activity opens, because Repository reads baseUrl only when an
        // instance is built. The URL ends in a slash, as Retrofit requires of a base URL.
        Repository.baseUrl = server.url("/").toString();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void boxListShowsTheServedImagesAndATapOpensDetail() throws Exception {
        // MockWebServer answers requests in the order they are queued, so this body goes to the
        // first request, which must be GET /box.
        server.enqueue(new MockResponse().setBody("{\"data\": [\"a.png\", \"b.png\"]}"));
        BoxActivity box = Robolectric.setupActivity(BoxActivity.class);
        final RecyclerView recycler = box.findViewById(R.id.recyclerBox);
        // Two children means both rows were bound after the reply reached the main thread.
        Idle.until(() -> recycler.getChildCount() == 2);
        assertEquals("/box", server.takeRequest().getPath());
        // The progress bar must be hidden once the list has arrived.
        assertEquals(View.GONE, box.findViewById(R.id.progressBar).getVisibility());
        // Tapping the second row must send position 1 and the whole list.
        recycler.getChildAt(1).performClick();
        Intent detail = shadowOf(box).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(Arrays.asList("a.png", "b.png"), detail.getStringArrayListExtra("bigUrl"));
        assertEquals(1, detail.getIntExtra("position", -1));
    }

    @Test
    public void serverErrorHidesTheProgressBarAndShowsNoList() throws Exception {
        // A 500 status makes Retrofit report isSuccessful() as false, so Repository passes on a
        // failed ApiResponse.
        server.enqueue(new MockResponse().setResponseCode(500));
        BoxActivity box = Robolectric.setupActivity(BoxActivity.class);
        // takeRequest blocks until the request has reached the server, so the reply is already on
        // its way before the waiting starts.
        server.takeRequest();
        long end = System.currentTimeMillis() + 1000;
        // A failure leaves nothing visible to wait for, so the looper is pumped for a full second
        // to let the callback arrive.
        Idle.until(() -> System.currentTimeMillis() > end);
        assertEquals(View.GONE, box.findViewById(R.id.progressBar).getVisibility());
        // When the call fails, no adapter is ever set on the list.
        assertNull(((RecyclerView) box.findViewById(R.id.recyclerBox)).getAdapter());
    }

    @Test
    public void notificationsShowTheirTitlesAndMessages() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"data\": [{\"title\": \"New\", \"message\": \"Ten more\"}]}"));
        NotificationActivity notification = Robolectric.setupActivity(NotificationActivity.class);
        final RecyclerView recycler = notification.findViewById(R.id.recycler_notification);
        // One child means the single item has been bound.
        Idle.until(() -> recycler.getChildCount() == 1);
        assertEquals("/notification", server.takeRequest().getPath());
        // The title and the message from the JSON item each appear in their own TextView.
        assertEquals("New", ((TextView) recycler.getChildAt(0).findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("Ten more", ((TextView) recycler.getChildAt(0).findViewById(R.id.txtMessage)).getText().toString());
    }
}
