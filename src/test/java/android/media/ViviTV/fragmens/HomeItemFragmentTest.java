package android.media.ViviTV.fragmens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;
import unnamed.AdInfo;
import unnamed.ApiUrls;

/** A home page asks the server for its category's next page once shown and each time its grid reaches the end. */
@RunWith(RobolectricTestRunner.class)
public class HomeItemFragmentTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        ApiUrls.setBaseUrl(server.baseUrl());
    }

    @After
    public void tearDown() {
        ApiUrls.setBaseUrl("");
        server.stop();
    }

    /** Runs the main looper until the page's grid holds count tiles, for at most 10 s. */
    static void awaitItems(BaseHomeItemFragment page, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (page.adapter.getItemCount() != count && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, page.adapter.getItemCount());
    }

    @Test
    public void theGridsEndLoadsTheNextPageUntilTheCategoryRunsOut() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeItemFragment page = new HomeItemFragment();
        Bundle args = new Bundle();
        args.putString("categoryId", "101");
        page.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        // Page 1 comes with the menu; once shown, the grid asks for page 2 (13 tiles, 6 a page).
        awaitItems(page, 6);
        assertEquals("Night Train", ((AdInfo) page.adapter.getItem(0)).getClickUrl());
        assertEquals("ott://vod?vid=1005", ((AdInfo) page.adapter.getItem(0)).getReportUrl());

        page.adapter.loadMore();
        awaitItems(page, 7);
        assertEquals(3, page.pageNumber);

        // Page 4 is empty: nothing is added, and the page stops asking.
        page.adapter.loadMore();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, page.adapter.getItemCount());
        assertTrue(page.loading);
    }
}
