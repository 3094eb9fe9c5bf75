/*
 * Plays episodes of a built video detail through VodPlayer, with a local pages server resolving
 * the play addresses. It checks playback, the kept play history, the front ad, the password and
 * positive-play checks, the controls, subtitles and a failing torrent source. detail() builds the
 * title and start() opens the player with it and an optional kept record. surfaceCreated() fires
 * the surface callbacks a device would, which the player needs before it opens the media.
 * PagesServer.until waits for what must happen, and idle() lets time pass for what must not.
 */
package android.media.ViviTV.fragmens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.ViviTV.activity.PagesServer;
import android.media.ViviTV.databinding.LayoutVodOperationWindowBinding;
import android.media.ViviTV.model.persistent.VodRecode;
import android.media.ViviTV.player.PlayerController;
import android.media.ViviTV.player.VodPlayer;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import unnamed.Quality;
import unnamed.ToastUtil;
import unnamed.VideoDetailInfo;
import unnamed.VideoPlayUrl;
import unnamed.VideoSet;
import unnamed.VideoSource;
import unnamed.VodRecodeManager;

/** An episode plays from the stand-in's resolver, and where it got to is kept in the play history. */
@RunWith(RobolectricTestRunner.class)
public class VodPlayFragmentTest {

    @Rule
    public PagesServer server = new PagesServer();

    /** Title 9002 (no ads on the stand-in) with episodes 900101 to 900103. */
    static VideoDetailInfo detail(int id, String password) {
        ArrayList<VideoSet> sets = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            VideoSet set = new VideoSet();
            set.setFileId("90010" + i);
            set.setSetName("Episode " + i);
            set.setPositivePlay(true);
            sets.add(set);
        }
        VideoSource source = new VideoSource();
        source.setSite("stand-in");
        source.setSets(sets);
        ArrayList<VideoSource> playlist = new ArrayList<>();
        playlist.add(source);
        VideoDetailInfo detail = new VideoDetailInfo();
        detail.setId(id);
        detail.setTitle("Title " + id);
        detail.setPositivePlay(true);
        detail.setPassword(password);
        detail.setPlaylist(playlist);
        return detail;
    }

    /**
     * Puts the detail under media and the record under playinfo in a Bundle, stored as VODEXTRA,
     * and runs the activity through setup. A null record means there is no kept position.
     */
    static ActivityController<VodPlayer> start(VideoDetailInfo detail, VodRecode record) {
        Bundle extras = new Bundle();
        extras.putSerializable("media", detail);
        extras.putSerializable("playinfo", record);
        Intent intent = new Intent().putExtra("VODEXTRA", extras);
        return Robolectric.buildActivity(VodPlayer.class, intent).setup();
    }

    /** Runs the main looper for that long, giving the app's threads time, for what must not happen. */
    static void idle(long ms) throws InterruptedException {
        // Advances the looper in 100 ms slices with a 10 ms real sleep after each, so idle(500)
        // runs five rounds and background threads can post their results in between.
        for (long waited = 0; waited < ms; waited += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** The view's surface appears, as a device gives one; the player opens then. */
    static void surfaceCreated(TordarelVideoView view) {
        // Calls every callback registered on the fake holder; without this the player has no
        // surface and never starts playing.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
    }

    @Test
    public void theResolvedEpisodePlaysAndItsPositionIsKept() throws Exception {
        ActivityController<VodPlayer> controller = start(detail(9002, ""), null);
        VodPlayFragment fragment = controller.get().vodFragment;
        TordarelVideoView view = fragment.videoView;

        // The URI is set once the episode is resolved, before any surface exists; the position
        // only grows after the surface has been created.
        PagesServer.until(() -> view.videoUri != null);
        assertEquals(server.url("media/episode.mp3"), view.videoUri.toString());
        surfaceCreated(view);
        PagesServer.until(() -> view.getCurrentPosition() > 0);

        // Pausing the activity writes the play record. It is looked up by title 9002 and type 3
        // and must hold episode index 0 and a position greater than zero.
        controller.pause();
        VodRecode kept = VodRecodeManager.getInstance(controller.get()).findRecord(9002, 3);
        assertNotNull(kept);
        assertEquals(0, kept.getEpisodeIndex());
        assertTrue(kept.getPositon() > 0);
    }

    /** The title's front ad from the stand-in shows first, over the whole player; the episode plays when it is over. */
    @Test
    public void theFrontAdShowsBeforeTheEpisode() throws Exception {
        // Title 9001 is the one with a front ad.
        ActivityController<VodPlayer> controller = start(detail(9001, ""), null);
        VodPlayFragment fragment = controller.get().vodFragment;

        PagesServer.until(() -> fragment.pictureAdView.content != null);
        assertEquals(server.url("media/ad_front.png"), fragment.pictureAdView.content);
        assertEquals(View.VISIBLE, fragment.pictureAdView.getVisibility());
        // A short idle lets layout run so the ad's height can be compared with the root's. Equal
        // heights mean the ad covers the whole player.
        idle(100);
        assertTrue(fragment.rootView.getHeight() > 0);
        assertEquals(fragment.rootView.getHeight(), fragment.pictureAdView.getHeight());
        // While the ad shows, no episode has been handed to the video view.
        assertNull(fragment.videoView.videoUri);

        // Nothing ends the ad here; the wait covers its length, after which the ad is gone and the
        // first episode is playing.
        PagesServer.until(() -> fragment.videoView.videoUri != null);
        assertEquals(View.GONE, fragment.pictureAdView.getVisibility());
        assertEquals(server.url("media/episode.mp3"), fragment.videoView.videoUri.toString());
    }

    @Test
    public void nextAndPreviousStepThroughTheEpisodes() throws Exception {
        VodPlayFragment fragment = start(detail(9002, ""), null).get().vodFragment;
        String first = server.url("media/episode.mp3");
        PagesServer.until(() -> fragment.videoView.videoUri != null);

        // Next moves to episode index 1, whose address ends in ?ep=2. Previous goes back to index
        // 0 and the plain address.
        fragment.playNextEpisode();
        PagesServer.until(() -> (first + "?ep=2").equals(String.valueOf(fragment.videoView.videoUri)));
        assertEquals(1, fragment.vodRecord.getEpisodeIndex());

        fragment.playPreviousEpisode();
        PagesServer.until(() -> first.equals(String.valueOf(fragment.videoView.videoUri)));
        assertEquals(0, fragment.vodRecord.getEpisodeIndex());
    }

    @Test
    public void aKeptRecordResumesItsEpisodeWhereItStopped() throws Exception {
        // The record's seventh argument, 1, is the episode index and its eighth, 1500, is the
        // position. So the ?ep=2 episode opens, and playback resumes at or after 1500.
        VodRecode record = new VodRecode(9002, "Title 9002", "", "", 3, 0, 1, 1500, "");
        VodPlayFragment fragment = start(detail(9002, ""), record).get().vodFragment;
        TordarelVideoView view = fragment.videoView;
        PagesServer.until(() -> view.videoUri != null);
        assertEquals(server.url("media/episode.mp3?ep=2"), view.videoUri.toString());

        surfaceCreated(view);
        PagesServer.until(() -> view.isPlaying());
        assertTrue(view.getCurrentPosition() >= 1500);
    }

    @Test
    public void aProtectedTitleWaitsForItsPasswordAndRefusesAWrongOne() throws Exception {
        ActivityController<VodPlayer> controller = start(detail(9002, "1234"), null);
        VodPlayFragment fragment = controller.get().vodFragment;
        // Waits half a second; with a password set, a PasswordVerifyFragment must have been added
        // instead of playback starting.
        idle(500);
        PasswordVerifyFragment dialog = null;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof PasswordVerifyFragment) {
                dialog = (PasswordVerifyFragment) f;
            }
        }
        assertNotNull(dialog);

        // A wrong code leaves verified false, and a further second of waiting shows that nothing
        // was handed to the video view.
        dialog.check("0000");
        assertFalse(dialog.verified);
        idle(1000);
        assertNull(fragment.videoView.videoUri);

        // typed with the remote's digit keys
        for (int code : new int[]{KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4}) {
            // Each digit is sent to the dialog as a key down and a key up, as a remote sends it.
            // The fourth digit completes 1234, and the dialog verifies.
            dialog.requireDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            dialog.requireDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        }
        assertTrue(dialog.verified);
        PagesServer.until(() -> fragment.videoView.videoUri != null);
    }

    @Test
    public void aVipTitleIsRefusedToAUserWhoIsNotVip() throws Exception {
        VideoDetailInfo detail = detail(9002, "");
        // With positive play cleared on the title, the player shows its forbidden dialog and never
        // sets a URI.
        detail.setPositivePlay(false);
        VodPlayFragment fragment = start(detail, null).get().vodFragment;
        PagesServer.until(() -> fragment.forbiddenDialog != null && fragment.forbiddenDialog.isShowing());
        assertNull(fragment.videoView.videoUri);
    }

    /** MENU opens the controls: their buttons lie inside the window (none below it). */
    @Test
    public void menuShowsTheControlsOnScreen() throws Exception {
        ActivityController<VodPlayer> controller = start(detail(9002, ""), null);
        VodPlayFragment fragment = controller.get().vodFragment;
        PagesServer.until(() -> fragment.videoView.videoUri != null);
        // MENU is sent to the activity, which opens the control window.
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        idle(200);

        LayoutVodOperationWindowBinding controls = fragment.controlWindow.binding;
        assertTrue(fragment.controlWindow.isShowing());
        int[] at = new int[2];
        controls.quality.getLocationInWindow(at);
        // The quality button's top in the window plus its height must not exceed the root's
        // height, so the button lies on screen.
        assertTrue(controls.quality.getHeight() > 0 && at[1] + controls.quality.getHeight() <= controls.getRoot().getHeight());
    }

    @Test
    public void theSubtitleInTheAppsLanguageShowsOverTheEpisode() throws Exception {
        VodPlayFragment fragment = start(detail(9002, ""), null).get().vodFragment;
        PagesServer.until(() -> fragment.videoView.videoUri != null);
        // Subtitles are read only once playback starts on a surface.
        surfaceCreated(fragment.videoView);

        PagesServer.until(() -> "First line of the episode".equals(fragment.subtitleView.getText().toString()));
    }

    /**
     * Episode 3's subtitles are zipped: the one in the app's language is unpacked and its line
     * shows; choosing the other, a zip with no subtitle file, gives "not supported".
     */
    @Test
    public void aZippedSubtitleIsUnpackedAndOneWithNoFileIsNotSupported() throws Exception {
        // Episode index 2 is the third episode, whose subtitles are zip files.
        VodRecode record = new VodRecode(9002, "Title 9002", "", "", 3, 0, 2, 0, "");
        VodPlayFragment fragment = start(detail(9002, ""), record).get().vodFragment;
        PagesServer.until(() -> fragment.videoView.videoUri != null);
        surfaceCreated(fragment.videoView);

        PagesServer.until(() -> "First line of the episode".equals(fragment.subtitleView.getText().toString()));
        // The subtitle chosen first is the zip in the app's language.
        assertTrue(fragment.subtitlePopup.subtitlePath.endsWith("episode3_en.zip"));

        // Picking list item 0 chooses the other zip, which holds no subtitle file. subtitleFound
        // then drops to false and a toast says the subtitle is not supported.
        fragment.subtitlePopup.subtitleListView.performItemClick(null, 0, 0);
        PagesServer.until(() -> !PlayerController.subtitleFound);
        assertEquals(fragment.getString(android.media.ViviTV.R.string.subtitle_no_support),
                ((ToastUtil) ShadowToast.getLatestToast()).binding.toastText.getText().toString());
    }

    @Test
    public void okPausesAndResumesAndASeekMovesThePosition() throws Exception {
        VodPlayFragment fragment = start(detail(9002, ""), null).get().vodFragment;
        TordarelVideoView view = fragment.videoView;
        PagesServer.until(() -> view.videoUri != null);
        surfaceCreated(view);
        PagesServer.until(view::isPlaying);

        // OK through the key listener toggles playback: the first press pauses and the second
        // resumes.
        fragment.keyListener.onKey(fragment.rootView, KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertFalse(view.isPlaying());
        fragment.keyListener.onKey(fragment.rootView, KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertTrue(view.isPlaying());

        // seekTo2 moves playback to 3000, and the test waits until the position reaches it.
        fragment.seekTo2(3000);
        PagesServer.until(() -> view.getCurrentPosition() >= 3000);
    }

    /**
     * A seek stepped on the controls while paused is made when the button is let go, and the bar
     * follows playback again once it resumes.
     */
    @Test
    public void aSeekSteppedWhilePausedEndsOnReleaseAndTheBarFollowsPlaybackAgain() throws Exception {
        ActivityController<VodPlayer> controller = start(detail(9002, ""), null);
        VodPlayFragment fragment = controller.get().vodFragment;
        TordarelVideoView view = fragment.videoView;
        PagesServer.until(() -> view.videoUri != null);
        surfaceCreated(view);
        PagesServer.until(view::isPlaying);
        // Opens the controls so that their buttons exist, then pauses playback with OK.
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        idle(200);
        KeyEvent ok = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);
        fragment.keyListener.onKey(fragment.rootView, KeyEvent.KEYCODE_DPAD_CENTER, ok);
        assertFalse(view.isPlaying());

        View next = fragment.controlWindow.binding.nextEpisode;
        // A touch down on the next-episode button starts stepping the seek, idling lets it step,
        // and the touch up ends it, after which seeking is false.
        next.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        next.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertFalse(fragment.controlWindow.seeking);
        SeekBar bar = fragment.controlWindow.binding.seekBar;
        // Keeps the stepped progress. After OK resumes playback, the bar must move away from that
        // value as playback goes on.
        int stepped = bar.getProgress();
        fragment.keyListener.onKey(fragment.rootView, KeyEvent.KEYCODE_DPAD_CENTER, ok);
        PagesServer.until(() -> bar.getProgress() != stepped);
    }

    /**
     * The resolver's type 7 source: its .torrent is fetched and handed to the torrent engine,
     * whose error drops the source; with no other one left the traffic-jam message shows and
     * nothing plays.
     */
    @Test
    public void aTorrentTheEngineRefusesIsDroppedAndTheTrafficJamMessageShows() throws Exception {
        VodPlayFragment fragment = start(detail(9002, ""), null).get().vodFragment;
        PagesServer.until(() -> fragment.videoView.videoUri != null);
        // Builds a type 7 source pointing at a PNG, which the torrent engine cannot read. It
        // replaces all the resolved addresses, so no other source is left.
        VideoPlayUrl torrent = new VideoPlayUrl();
        torrent.url = server.url("media/ad_front.png");
        torrent.sharp = Quality.SD;
        torrent.vType = 7;
        torrent.fileType = 7;
        fragment.urlResult.playUrls = new ArrayList<>(Collections.singletonList(torrent));

        // Playing episode 0 fetches that file to the torrent path. The engine's error hides the
        // source and shows the traffic-jam message.
        fragment.playEpisode(0);
        PagesServer.until(() -> fragment.messageDialog.isShowing());
        assertEquals(fragment.getString(android.media.ViviTV.R.string.traffic_jam),
                fragment.messageDialog.binding.contentText.getText().toString());
        // The fetched file is still there even though playback failed.
        assertTrue(new File(fragment.getTorrentPath()).exists());
        assertFalse(torrent.isVisible());
        assertFalse(fragment.videoView.isPlaying());
    }
}
