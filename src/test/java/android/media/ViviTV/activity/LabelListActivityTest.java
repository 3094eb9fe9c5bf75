/*
 * Robolectric tests for the label and star screens. Each screen is built from an Intent carrying
 * the extras it reads, then PagesServer.until steps the main looper 10 ms at a time until the
 * condition holds, failing after 20 seconds. The first test drives paging by calling loadMore on
 * one row's adapter. The second checks D-pad focus along a poster row. The third checks a star's
 * details and the count of their videos.
 */
package android.media.ViviTV.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.ViviTV.R;
import android.media.ViviTV.adapters.LabelVideoListAdapter;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.LabelInfo;
import unnamed.LabelInfo2;
import unnamed.Star;

/** A label's row of videos, loaded page by page, and a star's page, both from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class LabelListActivityTest {

    /**
     * The rule starts the server before each test, points ApiUrls at it, and stops it afterwards.
     */
    @Rule
    public PagesServer server = new PagesServer();

    @Test
    public void aLabelsRowLoadsItsVideosPageByPage() throws Exception {
        LabelInfo label = new LabelInfo();
        label.id = 1;
        label.title = "Heroes";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabelListActivity.class)
                .putExtra(LabelListActivity.EXTRA_MODE, LabelListActivity.MODE_SINGLE)
                .putExtra(LabelListActivity.EXTRA_VIDEO_LABEL_INFO, label);
        LabelListActivity activity = Robolectric.buildActivity(LabelListActivity.class, intent).setup().get();
        // adaptersByPosition fills as rows bind, so the entry for row 0 is awaited before it is
        // read.
        PagesServer.until(() -> activity.adapter.adaptersByPosition.get(0) != null);
        LabelVideoListAdapter row = activity.adapter.adaptersByPosition.get(0);
        // 12 is the first page. After loadMore, 14 means two more arrived, the last at index 13.
        PagesServer.until(() -> row.getItemCount() == 12);
        row.loadMore();
        PagesServer.until(() -> row.getItemCount() == 14);
        assertEquals("Rogue Signal", row.getVideo(13).getTitle());
    }

    @Test
    public void aStarsWidePosterRowShowsSeveralVideosAndRightMovesTheFocusAlongThem() throws Exception {
        LabelInfo2 star = new LabelInfo2();
        star.id = 201;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabelWidePosterActivity.class)
                .putExtra(LabelListActivity.EXTRA_MODE, LabelListActivity.MODE_SINGLE)
                .putExtra(LabelListActivity.EXTRA_VIDEO_LABEL_INFO, star);
        LabelWidePosterActivity activity = Robolectric.buildActivity(LabelWidePosterActivity.class, intent).setup().get();
        // Until the first row is laid out, getChildAt(0) would return null.
        PagesServer.until(() -> activity.listView.getChildCount() > 0);
        RecyclerView videos = activity.listView.getChildAt(0).findViewById(R.id.two_way_view_videos);
        // the posters loaded (each load lays the list out again)
        PagesServer.until(() -> videos.getChildCount() > 4
                && ((ImageView) videos.getChildAt(4).findViewById(R.id.poster)).getDrawable() != null);
        assertTrue(videos.getChildAt(0).isFocused());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // A condition that is always true makes until idle the looper once for 10 ms, letting the
        // posted focus change run before the check.
        PagesServer.until(() -> true);
        assertTrue(videos.getChildAt(1).isFocused());
    }

    @Test
    public void aStarsPageShowsTheStarAndTheirVideos() throws Exception {
        Star star = new Star();
        star.starId = "201";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StarDetailsActivity.class)
                .putExtra(StarDetailsActivity.EXTRA_STAR_INFO, star);
        StarDetailsActivity activity = Robolectric.buildActivity(StarDetailsActivity.class, intent).setup().get();
        PagesServer.until(() -> "Ava Stone".equals(activity.binding.tvName.getText().toString()));
        assertEquals("Actor", activity.binding.tvLabel.getText().toString());
        // 18 is the number of videos the server holds for star 201.
        assertEquals(18, activity.binding.hrvVideos.getAdapter().getItemCount());
    }
}
