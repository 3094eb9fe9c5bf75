/*
 * Covers the video details screens fed by PagesServer: opening a video by id, recommendations, the
 * like counter, the play guard for restricted videos, resuming a saved episode, an album password
 * and episode-group labels. Started intents are read from the application's shadow. Where a start
 * arrives later, the test polls with PagesServer.until and keeps the intent in a one-element
 * array, since a lambda can only capture effectively final locals. Several tests fetch a
 * VideoDetailInfo with MovieLoader.fetchMovieInfo and pass it as media inside a VODEXTRA bundle,
 * the same shape the started intents carry.
 */
package android.media.ViviTV.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.ViviTV.adapters.JmpLabelListAdapter;
import android.media.ViviTV.model.persistent.VodRecode;
import android.os.Bundle;
import android.os.Looper;
import android.media.ViviTV.fragmens.VideoEpisodeFragment;
import android.media.ViviTV.fragmens.VideoIntroductionFragment;
import android.media.ViviTV.fragmens.VideoRecommendFragment;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ActivityNavigator;
import unnamed.MessageDialog;
import unnamed.MovieLoader;
import unnamed.VideoDetailInfo;
import unnamed.VideoInfo;
import unnamed.VideoSet;
import unnamed.VodRecodeManager;

/** A video opened by its id shows its details and recommendations; a like is counted; an album password is asked. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class VideoDetailsFragmentActivityTest {

    @Rule
    public PagesServer server = new PagesServer();

    @Test
    public void detailsShowTheVideoAndALikeIsCounted() throws Exception {
        FavVideoActivity from = Robolectric.buildActivity(FavVideoActivity.class).setup().get();
        // The video is opened by id 1001 alone, with null as the second argument, and the details
        // screen is awaited rather than read at once.
        ActivityNavigator.openVideo(from, null, 1001);
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so it is stored inside the
        // wait; a second call would return the next intent or null.
        PagesServer.until(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(VideoDetailsFragmentActivity.class.getName(), started[0].getComponent().getClassName());

        VideoDetailsFragmentActivity details = Robolectric.buildActivity(VideoDetailsFragmentActivity.class, started[0]).setup().get();
        // The introduction is the first fragment and the recommendations are the last, whatever
        // the fragments in between.
        VideoIntroductionFragment intro = (VideoIntroductionFragment) details.fragments.get(0);
        assertEquals("Iron Harbor", details.binding.titleBar.titleText.getText().toString());
        // The wait needs both the name text and an enabled like button, so the details are loaded
        // before the counter text is read.
        PagesServer.until(() -> intro.nameText != null && intro.binding.likeButton.isEnabled());
        assertEquals("Iron Harbor", intro.nameText.getText().toString());
        assertTrue(intro.binding.likeButton.getText().toString().endsWith("(0)"));
        VideoRecommendFragment recommend = (VideoRecommendFragment) details.fragments.get(details.fragments.size() - 1);
        assertEquals(6, recommend.videoInfo.getRecommends().size());

        // One click must move the label from (0) to (1) and set praiseValue to 1.
        intro.binding.likeButton.performClick();
        PagesServer.until(() -> intro.binding.likeButton.getText().toString().endsWith("(1)"));
        assertEquals(1, intro.praiseValue);
    }

    @Test
    public void aWidePosterRecommendationPlaysTheVideoClicked() throws Exception {
        VideoDetailInfo video = MovieLoader.fetchMovieInfo(RuntimeEnvironment.getApplication(), 1001).getData();
        Bundle extra = new Bundle();
        extra.putBoolean("isGenericMethod", true);
        extra.putSerializable("media", video);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailsFragmentActivityWidePoster.class)
                .putExtra("VODEXTRA", extra);
        VideoDetailsFragmentActivityWidePoster details = Robolectric.buildActivity(VideoDetailsFragmentActivityWidePoster.class, intent).setup().get();
        VideoInfo picked = video.getRecommends().get(1); // the first is a VIP video

        // Position 0 is passed with the second recommendation. The played id must match the picked
        // item, so the item, not the position, chooses the video.
        details.recommendFragment.onItemClick(0, picked);
        Intent[] started = new Intent[1];
        PagesServer.until(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(VideoPlayActivity.class.getName(), started[0].getComponent().getClassName());
        VideoDetailInfo played = (VideoDetailInfo) started[0].getBundleExtra("VODEXTRA").getSerializable("media");
        assertEquals(picked.getId(), played.getId());
    }

    @Test
    public void playStartsThePlayerOnlyForAVideoThisUserMayWatch() throws Exception {
        // The activity is built without setup, only as the Context for fetching and for the static
        // start.
        VideoDetailsFragmentActivity screen = Robolectric.buildActivity(VideoDetailsFragmentActivity.class).get();
        VideoDetailInfo vip = MovieLoader.fetchMovieInfo(screen, 1008).getData();
        VideoDetailsFragmentActivity.start(screen, vip, 0, null);
        // Idling the main looper runs whatever start posted. The dialog and the empty start queue
        // are then checked after the VIP attempt has settled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MessageDialog);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        VideoDetailInfo free = MovieLoader.fetchMovieInfo(screen, 1001).getData();
        // The free video starts the player at once, and the playinfo record it carries names vod
        // id 1001.
        VideoDetailsFragmentActivity.start(screen, free, 0, null);
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), player.getComponent().getClassName());
        VodRecode record = (VodRecode) player.getBundleExtra("VODEXTRA").getSerializable("playinfo");
        assertEquals(1001, record.getVodId());
    }

    @Test
    public void anEpisodeWithASavedPositionOffersToResumeIt() throws Exception {
        VideoDetailsFragmentActivity from = Robolectric.buildActivity(VideoDetailsFragmentActivity.class).get();
        VideoDetailInfo series = MovieLoader.fetchMovieInfo(from, 1024).getData();
        // The saved record for video 1024 holds the episode index 2 and position 754 that the
        // resumed playinfo must carry later.
        VodRecodeManager.getInstance(from).saveRecord(new VodRecode(1024, series.getTitle(), "", "",
                VodRecodeManager.TYPE_THIRD, 0, 2, 754, ""), false);
        Bundle extra = new Bundle();
        extra.putSerializable("media", series);
        VideoDetailsFragmentActivity details = Robolectric.buildActivity(VideoDetailsFragmentActivity.class,
                new Intent().putExtra("VODEXTRA", extra)).setup().get();
        VideoEpisodeFragment episodes = (VideoEpisodeFragment) details.fragments.get(1);
        // Moving the pager to page 1 and idling the looper lets the episode fragment fill its grid
        // before it is counted.
        details.binding.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, episodes.episodeGrid.getAdapter().getCount());

        // Episode 1 has no saved position: the player starts it from the beginning.
        episodes.episodeGrid.performItemClick(null, 0, 0);
        // The same array trick catches the player started for episode index 0, which must begin at
        // position 0.
        Intent[] started = new Intent[1];
        PagesServer.until(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        VodRecode fresh = (VodRecode) started[0].getBundleExtra("VODEXTRA").getSerializable("playinfo");
        assertEquals(0, fresh.getEpisodeIndex());
        assertEquals(0, fresh.positon);

        // Episode 3 was left at 754 s: the dialog offers it and resuming hands that record over.
        episodes.episodeGrid.performItemClick(null, 2, 2);
        // The wait needs the MessageDialog to be showing as well, so a dialog that exists but is
        // not yet shown is not clicked.
        PagesServer.until(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((MessageDialog) ShadowDialog.getLatestDialog()).getPositiveButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VodRecode resumed = (VodRecode) shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getBundleExtra("VODEXTRA").getSerializable("playinfo");
        assertEquals(2, resumed.getEpisodeIndex());
        assertEquals(754, resumed.positon);
    }

    @Test
    public void aProtectedAlbumOpensOnlyWithItsPassword() throws Exception {
        // The activity is built without setup and serves only as the context for fetching album
        // 1025.
        VideoDetailsFragmentActivityV2 from = Robolectric.buildActivity(VideoDetailsFragmentActivityV2.class).get();
        Bundle extra = new Bundle();
        extra.putSerializable("media", MovieLoader.fetchMovieInfo(from, 1025).getData());
        VideoDetailsFragmentActivityV2 details = Robolectric.buildActivity(VideoDetailsFragmentActivityV2.class,
                new Intent().putExtra("VODEXTRA", extra)).setup().get();

        details.introFragment.binding.btnPlay.performClick();
        // Each btnPlay click opens a new dialog, so the latest dialog is fetched again before each
        // attempt.
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        dialog.getInputView().setText("0000");
        dialog.getPositiveButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The wrong password 0000 starts nothing. The later attempt with 1357 must start
        // VideoPlayActivity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        details.introFragment.binding.btnPlay.performClick();
        dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        dialog.getInputView().setText("1357");
        dialog.getPositiveButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VideoPlayActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void episodeGroupsAreLabelledWhenANameIsNoNumber() {
        // Twelve sets named 1 to 12, except that the tenth is named Special, must yield exactly
        // two labels, 1-10 and 11-12. Groups are ten long, and the non-numeric name does not break
        // the numbering.
        ArrayList<VideoSet> sets = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            VideoSet set = new VideoSet();
            set.setName = i == 10 ? "Special" : String.valueOf(i);
            sets.add(set);
        }
        assertEquals(Arrays.asList("1-10", "11-12"),
                new JmpLabelListAdapter(RuntimeEnvironment.getApplication(), sets, false).getLabels());
    }
}
