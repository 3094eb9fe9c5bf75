package android.media.ViviTV.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.ViviTV.R;
import android.os.Bundle;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.MovieLoader;
import unnamed.VideoDetailInfo;
import unnamed.VodRecodeManager;

/** A series opens on its album screen with the embedded player on the asked episode. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class VideoAlbumActivityTest {

    @Rule
    public PagesServer server = new PagesServer();

    @Test
    public void theAlbumPlaysTheAskedEpisodeFollowsThePlayerAndKeepsAFavourite() throws Exception {
        VideoAlbumActivity from = Robolectric.buildActivity(VideoAlbumActivity.class).get();
        VideoDetailInfo series = MovieLoader.fetchMovieInfo(from, 1024).getData();
        Bundle extra = new Bundle();
        extra.putSerializable("media", series);
        extra.putInt("index", 2);
        VideoAlbumActivity album = Robolectric.buildActivity(VideoAlbumActivity.class,
                new Intent().putExtra("VODEXTRA", extra)).setup().get();

        // The asked episode (the third) is selected in the list and plays in the embedded player.
        PagesServer.until(() -> album.vodPlayFragment.videoView.videoUri != null);
        assertEquals(6, album.albumList.getCount());
        assertEquals(2, album.episodeAdapter.getSelectedPosition());
        assertTrue(album.vodPlayFragment.videoView.videoUri.toString().contains("file=102403"));

        // The player moving on to the next episode moves the list's selection with it.
        album.vodPlayFragment.playNextEpisode();
        PagesServer.until(() -> String.valueOf(album.vodPlayFragment.videoView.videoUri).contains("file=102404"));
        assertEquals(3, album.episodeAdapter.getSelectedPosition());

        // The album's favourite button keeps it among the album favourites (type 5) and back out.
        album.favButton.performClick();
        assertNotNull(VodRecodeManager.getInstance(album).findRecord(1024, 5));
        assertEquals(album.getString(R.string.details_cancel_fav), album.favButton.getText().toString());
        album.favButton.performClick();
        assertNull(VodRecodeManager.getInstance(album).findRecord(1024, 5));
    }
}
