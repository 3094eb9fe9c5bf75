/*
 * Hosts HomeTopViewFragment in a bare FragmentActivity, clicks each header button through the
 * fragment's binding, and reads the intents Robolectric records on the shadow activity to see
 * which screen each click starts. It then sets a disconnected network state and checks which
 * drawable resource the network icon shows.
 */
package android.media.ViviTV.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.FavVideoActivity;
import android.media.ViviTV.activity.SearchActivity;
import android.media.ViviTV.activity.SettingFragmentActivity;
import android.media.ViviTV.activity.UsbDeviceListActivity;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.NetworkState;

/** The home header's buttons open their screens; its network icon follows the connection. */
@RunWith(RobolectricTestRunner.class)
public class HomeTopViewFragmentTest {

    /**
     * Takes the oldest unread started intent off the shadow's queue and returns its target class
     * name, or null when nothing was started, so each call checks exactly one click.
     */
    private static String next(ShadowActivity shadow) {
        Intent intent = shadow.getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void theButtonsOpenSearchSettingsUsbAndFavourites() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeTopViewFragment header = new HomeTopViewFragment();
        // commitNow attaches the fragment and creates its view before returning, so binding is
        // ready for the clicks below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, header).commitNow();
        ShadowActivity shadow = shadowOf(activity);

        header.binding.btnSearch.performClick();
        assertEquals(SearchActivity.class.getName(), next(shadow));
        header.binding.btnSetting.performClick();
        assertEquals(SettingFragmentActivity.class.getName(), next(shadow));
        header.binding.btnUsb.performClick();
        assertEquals(UsbDeviceListActivity.class.getName(), next(shadow));
        header.binding.btnFavoriteType1.performClick();
        Intent fav = shadow.getNextStartedActivity();
        assertEquals(FavVideoActivity.class.getName(), fav.getComponent().getClassName());
        // The default of 0 makes a missing "favType" extra fail here instead of passing unnoticed.
        assertEquals(1, fav.getIntExtra("favType", 0));

        header.setNetworkState(NetworkState.DISCONNECT);
        // getCreatedFromResId gives the resource the drawable was inflated from, so the check is
        // on which icon is set, not on pixels.
        assertEquals(R.drawable.et_disconnected, shadowOf(header.binding.ivNetwork.getDrawable()).getCreatedFromResId());
    }
}
