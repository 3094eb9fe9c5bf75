/*
 * Drives the full-screen LivePlayer activity through remote keys against the PagesServer rule and
 * reads what plays from the video view's videoUri, whose "ch" and "src" query parameters name the
 * channel and source. Each test starts the activity through startPlayer, which waits for the first
 * channel, then sends key events and waits for the asynchronous outcome with runUntil.
 * LiveTestSupport.reset runs before and after each test. Flags set on MainApp, such as
 * liveProxyEnabled, usePasswordFragment and vipEnabled, choose the path a test takes.
 */
package android.media.ViviTV.player;

import static android.media.ViviTV.player.LiveTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.PagesServer;
import android.media.ViviTV.fragmens.PasswordVerifyFragment;
import android.media.ViviTV.player.widget.ExoVideoPlayer;
import android.media.dialog.CommonDialog;
import android.net.Uri;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.LiveDataHelper;
import unnamed.MessageDialog;

/**
 * The full-screen live player against the server stand-in (3 types, 7 channels; the
 * "Movies" type has password 1234, channel 202 is a VIP channel).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class LivePlayerTest {

    @Rule
    public PagesServer server = new PagesServer();
    private LivePlayer player;

    @Before
    public void setUp() throws Exception {
        // Also runs after each test, so every test begins from the state reset leaves even when
        // the one before it stopped midway.
        LiveTestSupport.reset();
    }

    @After
    public void tearDown() {
        LiveTestSupport.reset();
    }

    /**
     * Builds and sets up the activity, then blocks until a channel URI is set. The activity is
     * kept in the field because the key helpers and typeNames use it.
     */
    private LivePlayerFragment startPlayer() throws Exception {
        player = Robolectric.buildActivity(LivePlayer.class).setup().get();
        final LivePlayerFragment fragment = player.fragment;
        runUntil("the first channel to play", () -> playing(fragment) != null);
        return fragment;
    }

    /**
     * Returns null both before the video view exists and before it has a URI, so a wait can poll
     * it from the very start.
     */
    private static Uri playing(LivePlayerFragment fragment) {
        return fragment.getTordarelVideoView() == null ? null : fragment.getTordarelVideoView().videoUri;
    }

    /**
     * Compares strings against the "ch" parameter: vid 102 matches a URI with ch=102, and a
     * missing parameter or no URI gives false.
     */
    private static boolean plays(LivePlayerFragment fragment, int vid) {
        Uri uri = playing(fragment);
        return uri != null && String.valueOf(vid).equals(uri.getQueryParameter("ch"));
    }

    /**
     * Reads the types the app stored through LiveDataHelper and skips the one with id
     * "favorite_tid", so only the server's three types are compared.
     */
    private String typeNames() {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (android.media.ViviTV.model.persistent.LiveTypeInfo type : LiveDataHelper.getInstance(player).getLiveTypes(player)) {
            if (!"favorite_tid".equals(type.gettId())) {
                names.add(type.getTname());
            }
        }
        return names.toString();
    }

    @Test
    public void theChannelListLoadsAndChannelUpPlaysTheNextChannelsSource() throws Exception {
        LivePlayerFragment fragment = startPlayer();

        // fetched, stored and played: the first channel of the first type, on its first source
        assertEquals("[News, Sports, Movies]", typeNames());
        assertEquals(3, fragment.channelList.size());
        Uri first = playing(fragment);
        assertEquals("/media/episode.mp3", first.getPath());
        assertEquals("101", first.getQueryParameter("ch"));
        // On a fresh start the player picks channel 101 on source "a", the first source.
        assertEquals("a", first.getQueryParameter("src"));

        // Channel up moves from index 0 to index 1 (channel 102) and records 102 as the last
        // channel id.
        player.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        runUntil("the next channel to play", () -> plays(fragment, 102));
        assertEquals(1, fragment.channelIndex);
        assertEquals(102, MainApp.getLastChannelId());
    }

    /** OK opens the channel list: on the 960x540 screen each channel's name shows whole. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theChannelListShowsEachNameWhole() throws Exception {
        LivePlayerFragment fragment = startPlayer();

        // OK goes through dispatchKeyEvent, so it takes the activity's full key dispatch path
        // rather than onKeyDown alone.
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        android.widget.ListView list = fragment.dataManager.channelList;
        // Waits for three rows to be laid out, because the list fills in after it is shown.
        runUntil("the channel list", () -> fragment.dataManager.isShowing() && list.getChildCount() == 3);
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.TextView name = list.getChildAt(i).findViewById(android.media.ViviTV.R.id.live_channellist_item_name_txt);
            // getEllipsisCount(0) counts the characters of the first line that were cut for an
            // ellipsis, so 0 means the name fits. The failure message is the name itself, and
            // NATIVE graphics mode gives real text measurement.
            assertEquals(name.getText().toString(), 0, name.getLayout().getEllipsisCount(0));
        }
    }

    /** With the local proxy on, the HLS channel (102) plays through its 127.0.0.1 address, which loads the playlist and segments. */
    @Test
    public void theHlsChannelPlaysThroughTheLocalProxy() throws Exception {
        MainApp.liveProxyEnabled = true;
        LivePlayerFragment fragment = startPlayer();

        player.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        runUntil("the HLS channel to play through the proxy", () -> playing(fragment) != null && "/play".equals(playing(fragment).getPath()));
        Uri local = playing(fragment);
        assertEquals("127.0.0.1", local.getHost());
        // The proxied address keeps the channel's own query (ch=102, src=a) and adds
        // multiple_worker=1.
        assertEquals(server.url("live/hls/index.m3u8?ch=102&src=a&multiple_worker=1"), local.getQueryParameter("url"));
        // the view's surface appears, as on a device, and the player opens: the live playlist is
        // read and two 5 s segments ahead loaded, all through the proxy
        LiveTestSupport.surfaceCreated(fragment);
        // More than 6000 ms buffered means more than one 5 s segment has arrived, and
        // isCurrentWindowLive shows the playlist was read as live.
        runUntil("segments loaded", () -> fragment.getTordarelVideoView().getPlayer() instanceof ExoVideoPlayer
                && ((ExoVideoPlayer) fragment.getTordarelVideoView().getPlayer()).player.isCurrentWindowLive()
                && ((ExoVideoPlayer) fragment.getTordarelVideoView().getPlayer()).player.getTotalBufferedDuration() > 6000);
    }

    /** A channel listed under two types (103: News and Sports) is played again from its list. */
    @Test
    public void theLastChannelPlaysAgainWithItsNameAndNumberShown() throws Exception {
        // Loads and stores the channel data before the player starts, so the last channel id set
        // next can be found at startup. The call is expected to return 0.
        assertEquals(0, unnamed.LiveDataLoader.loadLiveData(org.robolectric.RuntimeEnvironment.getApplication()));
        MainApp.setLastChannelId(103);
        LivePlayerFragment fragment = startPlayer();

        assertTrue(plays(fragment, 103));
        android.widget.TextView name = fragment.liveControl.findViewById(android.media.ViviTV.R.id.live_control_new_channle_name);
        android.widget.TextView number = fragment.liveControl.findViewById(android.media.ViviTV.R.id.live_control_new_channle_index);
        assertEquals("Business Report", name.getText().toString());
        // The shown number 3 is the channel's position in the list it plays from, not its id 103.
        assertEquals("3", number.getText().toString());
        assertTrue(fragment.liveControl.isShown());

        player.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        // Channel up from 103 lands on 201.
        runUntil("the next channel to play", () -> plays(fragment, 201));
    }

    /** The remote's digit keys: the number is confirmed two seconds after the last one. */
    private void typeChannelNumber(String number) {
        // Each digit is sent as a key-down and key-up pair with 300 ms of idle between digits,
        // well inside the two-second window, so "21" becomes one number made from KEYCODE_2 and
        // then KEYCODE_1.
        for (char c : number.toCharArray()) {
            // KEYCODE_0 through KEYCODE_9 are consecutive, so '7' maps to KEYCODE_0 + 7.
            int code = KeyEvent.KEYCODE_0 + (c - '0');
            player.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
            player.onKeyUp(code, new KeyEvent(KeyEvent.ACTION_UP, code));
            LiveTestSupport.idle(300);
        }
        // The 2500 ms wait passes the two-second confirmation delay, so the typed number is acted
        // on before the helper returns.
        LiveTestSupport.idle(2500);
    }

    @Test
    public void aChannelOfAPasswordTypeAsksForThePasswordAndRefusesAWrongOne() throws Exception {
        LivePlayerFragment fragment = startPlayer();

        // Number 21 selects channel 301, which is in the password-protected Movies type.
        typeChannelNumber("21");
        runUntil("the password dialog", () -> fragment.passwordDialog != null && fragment.passwordDialog.isShowing());
        MessageDialog dialog = fragment.passwordDialog;
        dialog.getInputView().setText("0000");
        dialog.getPositiveButton().performClick();
        LiveTestSupport.idle(1000);
        assertFalse(dialog.isShowing());
        assertFalse(plays(fragment, 301));
        // A wrong password closes the dialog and leaves the player on the channel it was playing.
        assertTrue(plays(fragment, 101));

        typeChannelNumber("21");
        runUntil("the password dialog again", () -> fragment.passwordDialog.isShowing());
        // The surrounding spaces show that the entry is trimmed before it is compared.
        dialog.getInputView().setText(" 1234 ");
        dialog.getPositiveButton().performClick();
        runUntil("the locked channel to play", () -> plays(fragment, 301));
    }

    @Test
    public void onThePasswordPageOnlyTheRightPasswordOpensTheType() throws Exception {
        // With this flag the password is asked for on the PasswordVerifyFragment page instead of
        // in a dialog.
        MainApp.usePasswordFragment = true;
        LivePlayerFragment fragment = startPlayer();

        typeChannelNumber("22");
        runUntil("the password page", () -> player.getSupportFragmentManager().findFragmentByTag(PasswordVerifyFragment.TAG) != null);
        PasswordVerifyFragment page = (PasswordVerifyFragment) player.getSupportFragmentManager().findFragmentByTag(PasswordVerifyFragment.TAG);
        runUntil("the password page's view", () -> page.binding != null);

        // The page has no confirm click: setting the text alone triggers the check, and a wrong
        // entry is cleared, as the next assertions show.
        page.binding.edtPassword.setText("4321");
        LiveTestSupport.idle(500);
        assertFalse(page.verified);
        assertEquals("", page.binding.edtPassword.getText().toString());
        assertFalse(plays(fragment, 302));

        page.binding.edtPassword.setText("1234");
        runUntil("the locked channel to play", () -> plays(fragment, 302));
        assertTrue(page.verified);
    }

    @Test
    public void aVipChannelAsksForVipAndPlaysForAVipUser() throws Exception {
        LivePlayerFragment fragment = startPlayer();

        // Number 12 selects the VIP channel 202.
        typeChannelNumber("12");
        runUntil("the purchase dialog", () -> player.getSupportFragmentManager().findFragmentByTag("PurchaseVipDlg") != null);
        assertTrue(player.getSupportFragmentManager().findFragmentByTag("PurchaseVipDlg") instanceof CommonDialog);
        // The pause shows the channel does not start later while the purchase dialog stays up.
        LiveTestSupport.idle(1000);
        assertFalse(plays(fragment, 202));
        assertFalse("only its buttons close it", ((CommonDialog) player.getSupportFragmentManager().findFragmentByTag("PurchaseVipDlg")).isCancelable());

        // Once vipEnabled is set, the same number plays channel 202.
        MainApp.vipEnabled = true;
        typeChannelNumber("12");
        runUntil("the VIP channel to play", () -> plays(fragment, 202));
    }
}
