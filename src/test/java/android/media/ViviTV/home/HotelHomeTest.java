/*
 * Checks that the hotel page and the picture slideshow both take their content from the hotel
 * configuration that HotelConfigLoader fetches from the PagesServer rule. Account info is cleared
 * before the test, so the first startFromHotelConfig call runs with no configuration and must
 * start nothing. The configuration is then loaded, its hotel info is handed to
 * HomeHotelViewFragment, and the same call is repeated to check the slideshow intent and its
 * picture list.
 */
package android.media.ViviTV.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.ImageViewPagerActivity;
import android.media.ViviTV.activity.PagesServer;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AccountInfo;
import unnamed.HotelConfigLoader;

/** The hotel's page shows the hotel configuration the server keeps; its slideshow shows the hotel's pictures. */
@RunWith(RobolectricTestRunner.class)
public class HotelHomeTest {

    /**
     * The rule serves the pages the loader requests, and server.url builds the absolute addresses
     * the assertions compare against.
     */
    @Rule
    public PagesServer server = new PagesServer();

    @Before
    public void setUp() throws Exception {
        // Clears account info an earlier test may have left in the shared MainApp, which the
        // empty-configuration check below depends on.
        MainApp.getInstance().setAccountInfo(null);
    }

    @Test
    public void theHotelPageAndSlideshowShowTheServersHotelConfiguration() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Without a configuration the slideshow has nothing to show.
        ImageViewPagerActivity.startFromHotelConfig(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // No configuration is passed to the second startFromHotelConfig call, so loading it here
        // is what lets that call find pictures.
        AccountInfo config = HotelConfigLoader.load(activity, true);
        HomeHotelViewFragment page = new HomeHotelViewFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.showHotelInfo(config.getHotelInfo());
        assertEquals("Reception: 8000", page.binding.tvReceptionPhone.getText().toString());
        assertEquals("Check-out is at 12:00", page.binding.tvHorse.getText().toString());

        ImageViewPagerActivity.startFromHotelConfig(activity);
        Intent slideshow = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewPagerActivity.class.getName(), slideshow.getComponent().getClassName());
        ArrayList<String> pictures = slideshow.getStringArrayListExtra(ImageViewPagerActivity.IMG_URLS_EXTRA);
        // The pictures arrive as full URLs on the rule's server, with the launch_1 image first and
        // two pictures in all.
        assertEquals(server.url("files/launch/launch_1.png"), pictures.get(0));
        assertEquals(2, pictures.size());
    }
}
