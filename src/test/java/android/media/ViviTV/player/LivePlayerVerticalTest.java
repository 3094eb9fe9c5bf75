/*
 * Runs the portrait LivePlayerVertical activity and works its ChannelListFragment through item
 * clicks on the category and channel lists. It reads list contents through their adapters and the
 * playing channel from the video view's "ch" parameter. The test refuses a wrong password for the
 * Movies category, then unlocks it with the right one and plays a channel picked from it.
 */
package android.media.ViviTV.player;

import static android.media.ViviTV.player.LiveTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.media.ViviTV.activity.PagesServer;
import android.media.ViviTV.fragmens.ChannelListFragment;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.media.ViviTV.model.persistent.LiveTypeInfo;
import android.net.Uri;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.MessageDialog;

/** The portrait player with its category and channel list beside the video. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-mdpi")
public class LivePlayerVerticalTest {

    @Rule
    public PagesServer server = new PagesServer();

    @Before
    public void setUp() throws Exception {
        LiveTestSupport.reset();
    }

    @After
    public void tearDown() {
        LiveTestSupport.reset();
    }

    /**
     * Walks the adapter instead of the child views, so rows off screen count too. Category items
     * give their type name and channel items their channel name, and a null adapter gives an empty
     * list.
     */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            names.add(item instanceof LiveTypeInfo ? ((LiveTypeInfo) item).getTname() : ((LiveChannelInfo) item).getName());
        }
        return names;
    }

    private static int indexOf(ListView list, String name) {
        return names(list).indexOf(name);
    }

    /**
     * Returns null until the video view exists and has a URI, so waits can poll it from the start.
     */
    private static String playing(LivePlayerVertical player) {
        Uri uri = player.getVideoView() == null ? null : player.getVideoView().videoUri;
        return uri == null ? null : uri.getQueryParameter("ch");
    }

    @Test
    public void aLockedCategoryOpensWithItsPasswordAndItsChannelPlays() throws Exception {
        LivePlayerVertical player = Robolectric.buildActivity(LivePlayerVertical.class).setup().get();
        ChannelListFragment list = player.channelListFragment;
        // Waits for playback first and then for the channel list, because the two fill in
        // independently.
        runUntil("the first channel to play", () -> "101".equals(playing(player)));
        runUntil("the channel list", () -> names(list.channelListView).contains("World News"));
        assertEquals(true, names(list.categoryListView).containsAll(java.util.Arrays.asList("News", "Sports", "Movies")));

        ListView categories = list.categoryListView;
        int movies = indexOf(categories, "Movies");
        // With a null view, performItemClick hands the position as both position and id to the
        // list's click listener.
        categories.performItemClick(null, movies, movies);
        // The same dialog instance is shown again on the second click, so this one reference
        // serves both attempts.
        MessageDialog dialog = list.passwordDialog;
        runUntil("the category password dialog", dialog::isShowing);
        dialog.getInputView().setText("12");
        dialog.getPositiveButton().performClick();
        LiveTestSupport.idle(500);
        // After a wrong password the category's channels are not listed.
        assertFalse(names(list.channelListView).contains("Movie Night"));

        categories.performItemClick(null, movies, movies);
        runUntil("the category password dialog again", dialog::isShowing);
        dialog.getInputView().setText("1234");
        dialog.getPositiveButton().performClick();
        // The right password lists exactly the two Movies channels, in this order.
        runUntil("the category's channels", () -> names(list.channelListView).equals(java.util.Arrays.asList("Movie Classics", "Movie Night")));

        int night = indexOf(list.channelListView, "Movie Night");
        list.channelListView.performItemClick(null, night, night);
        // Picking Movie Night plays channel 302.
        runUntil("the picked channel to play", () -> "302".equals(playing(player)));
    }
}
