package android.media.ViviTV.activity;

import static org.junit.Assert.assertEquals;

import android.media.ViviTV.MainApp;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StubServer;
import unnamed.VideoInfo;

/** V7: what the keyboard types is searched on the server, as letters or as T9 digits. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class SearchActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = VodScreens.startServer();
    }

    @After
    public void tearDown() {
        VodScreens.stopServer(server);
    }

    private SearchActivity open(String keyboardType) throws Exception {
        MainApp.setKeyboardType(keyboardType);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // With no keyword yet, the first page of all the videos shows.
        VodScreens.waitUntil(() -> activity.resultAdapter.getCount() == 28);
        return activity;
    }

    private String firstTitle(SearchActivity activity) {
        return ((VideoInfo) activity.resultAdapter.getItem(0)).getTitle();
    }

    @Test
    public void typedLettersFindTheirVideoAndNoMatchSaysSo() throws Exception {
        SearchActivity activity = open("full");
        activity.keyboardFragment.input("IRON");
        VodScreens.waitUntil(() -> activity.resultAdapter.getCount() == 1);
        assertEquals("Iron Harbor", firstTitle(activity));

        activity.keyboardFragment.input("Q");
        VodScreens.waitUntil(() -> activity.resultAdapter.getCount() == 0);
        assertEquals(View.VISIBLE, activity.emptyText.getVisibility());
    }

    @Test
    public void t9DigitsFindTheVideosWhoseWordsTheyType() throws Exception {
        SearchActivity activity = open("t9");
        activity.keyboardFragment.input("762");
        VodScreens.waitUntil(() -> activity.resultAdapter.getCount() == 1);
        assertEquals("Robot Pals", firstTitle(activity));
    }
}
