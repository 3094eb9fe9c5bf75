/*
 * Hosts FMCheckedBroadcastFragment in a bare FragmentActivity, registers the stream address with
 * ShadowMediaPlayer, and lays the channel list out by hand. It then switches the first channel on
 * and checks the player's source and the playing id. It also checks that DPAD_DOWN moves focus to
 * the next channel's switch.
 */
package android.media.ViviTV.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.ViviTV.R;
import android.media.ViviTV.fragmens.FMCheckedBroadcastFragment;
import android.view.KeyEvent;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Switching a radio channel on plays its stream from the stream host setting (FM_URL, pointed at this machine's server). */
@RunWith(RobolectricTestRunner.class)
public class FmJobTest {

    @Rule
    public PagesServer server = new PagesServer();

    @Test
    public void switchedOnChannelPlaysFromTheServer() throws Exception {
        String stream = server.url("tanxiaoyao.mp3");
        // The shadow player can prepare only sources registered with media info; here the duration
        // is 60000 ms and the preparation delay is 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream), new ShadowMediaPlayer.MediaInfo(60000, 0));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FMCheckedBroadcastFragment fm = new FMCheckedBroadcastFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fm).commitNow();
        ListView list = fm.rootView.findViewById(R.id.lv_list);
        // The list has no row views until it is measured and laid out; 960 by 540 gives room for
        // at least two rows.
        list.measure(0, 0);
        list.layout(0, 0, 960, 540);

        list.getChildAt(0).findViewById(R.id.cb_play).performClick();
        // Playback starts asynchronously, after the stream has been prepared.
        PagesServer.until(() -> fm.mediaPlayer != null && fm.mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(stream), shadowOf(fm.mediaPlayer).getDataSource());
        assertEquals("101", fm.playingId);

        // the remote's DOWN moves on to the next channel's switch
        list.getChildAt(0).findViewById(R.id.cb_play).requestFocus();
        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertTrue(list.getChildAt(1).findViewById(R.id.cb_play).isFocused());
    }
}
