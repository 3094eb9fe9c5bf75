package android.media.ViviTV.fragmens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.ViviTV.activity.PagesServer;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdInfo;

/** A home page asks the server for its category's next page once shown and each time its grid reaches the end. */
@RunWith(RobolectricTestRunner.class)
public class HomeItemFragmentTest {

    @Rule
    public PagesServer server = new PagesServer();

    @Test
    public void theGridsEndLoadsTheNextPageUntilTheCategoryRunsOut() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeItemFragment page = new HomeItemFragment();
        Bundle args = new Bundle();
        args.putString("categoryId", "101");
        page.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        // Page 1 comes with the menu; once shown, the grid asks for page 2 (13 tiles, 6 a page).
        PagesServer.until(() -> page.adapter.getItemCount() == 6);
        assertEquals("Night Train", ((AdInfo) page.adapter.getItem(0)).getClickUrl());
        assertEquals("ott://vod?vid=1005", ((AdInfo) page.adapter.getItem(0)).getReportUrl());

        page.adapter.loadMore();
        PagesServer.until(() -> page.adapter.getItemCount() == 7);
        assertEquals(3, page.pageNumber);

        // Page 4 is empty: nothing is added, and the page stops asking.
        page.adapter.loadMore();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, page.adapter.getItemCount());
        assertTrue(page.loading);
    }
}
