package android.media.ViviTV.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.media.ViviTV.adapters.LabelVideoListAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.LabelInfo;
import unnamed.Star;

/** V2: a label's row of videos, loaded page by page, and a star's page, both from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class LabelListActivityTest {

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
        PagesServer.until(() -> activity.adapter.adaptersByPosition.get(0) != null);
        LabelVideoListAdapter row = activity.adapter.adaptersByPosition.get(0);
        PagesServer.until(() -> row.getItemCount() == 12);
        row.loadMore();
        PagesServer.until(() -> row.getItemCount() == 14);
        assertEquals("Rogue Signal", row.getVideo(13).getTitle());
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
        assertEquals(18, activity.binding.hrvVideos.getAdapter().getItemCount());
    }
}
