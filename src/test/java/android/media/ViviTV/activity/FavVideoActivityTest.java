/*
 * Opens FavVideoActivity with a favourite-type extra and checks what it lists. Records are written
 * either through VideoDetailsFragmentActivity.toggleRecord or straight through VodRecodeManager,
 * then a new screen is opened to read them. The poster test waits for the image and a settled
 * layout before measuring the grid.
 */
package android.media.ViviTV.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.ViviTV.R;
import android.media.ViviTV.model.persistent.VodRecode;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.MovieLoader;
import unnamed.VideoDetailInfo;
import unnamed.VodRecodeManager;

/** A favourite and the play history show on the favourites screen and can be deleted there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class FavVideoActivityTest {

    @Rule
    public PagesServer server = new PagesServer();

    /**
     * Waits for the adapter, which exists only after the screen has loaded its records.
     */
    private FavVideoActivity open(int favType) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FavVideoActivity.class)
                .putExtra(FavVideoActivity.FAV_TYPE_EXTRA, favType);
        FavVideoActivity activity = Robolectric.buildActivity(FavVideoActivity.class, intent).setup().get();
        PagesServer.until(() -> activity.favFragment.adapter != null);
        return activity;
    }

    @Test
    public void aFavouriteShowsAndIsDeletedInEditMode() throws Exception {
        FavVideoActivity screen = open(1);
        // Fetches video 1001 from the server.
        VideoDetailInfo video = MovieLoader.fetchMovieInfo(screen, 1001).getData();
        Button button = new Button(screen);
        // Toggling with type 1 saves the favourite and relabels the button with the cancel text.
        VideoDetailsFragmentActivity.toggleRecord(screen, video, 1, button);
        assertEquals(screen.getString(R.string.details_cancel_fav), button.getText().toString());

        // A second screen is opened because the first one loaded before the favourite existed.
        FavVideoActivity favourites = open(1);
        assertEquals(1, favourites.favFragment.gridView.getAdapter().getCount());
        favourites.favFragment.enterEditMode();
        favourites.favFragment.adapter.toggleSelection(0);
        // With position 0 selected in edit mode, the delete button removes it from both the
        // adapter and the record store.
        favourites.findViewById(R.id.fav_choose_del).performClick();
        assertEquals(0, favourites.favFragment.adapter.getCount());
        assertEquals(false, VodRecodeManager.getInstance(favourites).hasRecord(1001, 1));
    }

    @Test
    public void aFavouriteShowsWholeInTheGridWithItsPoster() throws Exception {
        // The poster address points at the local server so the image load can finish.
        VodRecodeManager.getInstance(RuntimeEnvironment.getApplication()).saveRecord(
                new VodRecode(1001, "Iron Harbor", "HD", server.url("/files/vod/poster_1.png"), 1, 0, 0, 0, ""), false);
        GridView grid = open(1).favFragment.gridView;
        PagesServer.until(() -> grid.getChildCount() == 1
                && ((ImageView) grid.getChildAt(0).findViewById(R.id.video_poster)).getDrawable() != null);
        // The loaded poster can request a new layout, so the sizes are read only once no layout is
        // pending.
        PagesServer.until(() -> !grid.isLayoutRequested());
        View favourite = grid.getChildAt(0);
        assertTrue(favourite.findViewById(R.id.video_poster).getHeight() > 0);
        // the grid's height, measured from its first item, holds the whole item
        assertTrue(favourite.getBottom() <= grid.getHeight());
    }

    @Test
    public void theHistoryHoldsPlayAndAlbumRecordsButNotFavourites() throws Exception {
        VodRecodeManager records = VodRecodeManager.getInstance(RuntimeEnvironment.getApplication());
        records.saveRecord(new VodRecode(1001, "Iron Harbor", "HD", "", 3, 0, 0, 0, ""), false);
        records.saveRecord(new VodRecode(1002, "Silent River", "HD", "", 4, 0, 2, 0, ""), false);
        records.saveRecord(new VodRecode(1003, "Night Runner", "HD", "", 5, 0, 0, 0, ""), false);
        // Of the three saved records, the type-3 screen lists two and the type-1 screen lists one.
        assertEquals(2, open(3).favFragment.adapter.getCount());
        assertEquals(1, open(1).favFragment.adapter.getCount());
    }
}
