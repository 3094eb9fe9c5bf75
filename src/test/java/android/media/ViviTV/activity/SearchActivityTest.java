/*
 * Drives the search screen against the PagesServer rule, setting the keyboard type on MainApp
 * before each activity is built. Each test types through the keyboard fragment and polls until the
 * result adapter reaches an exact count before it reads titles or the empty text.
 */
package android.media.ViviTV.activity;

import static org.junit.Assert.assertEquals;

import android.media.ViviTV.MainApp;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.VideoInfo;

/** What the keyboard types is searched on the server, as letters or as T9 digits. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class SearchActivityTest {

    @Rule
    public PagesServer server = new PagesServer();

    /**
     * The keyboard type must be set before buildActivity, because the activity reads it while
     * being set up. Waiting for the unfiltered first page of 28 means a later wait on a small
     * count cannot be met by the list before its first load.
     */
    private SearchActivity open(String keyboardType) throws Exception {
        MainApp.setKeyboardType(keyboardType);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // With no keyword yet, the first page of all the videos shows.
        PagesServer.until(() -> activity.resultAdapter.getCount() == 28);
        return activity;
    }

    private String firstTitle(SearchActivity activity) {
        return ((VideoInfo) activity.resultAdapter.getItem(0)).getTitle();
    }

    @Test
    public void typedLettersFindTheirVideoAndNoMatchSaysSo() throws Exception {
        SearchActivity activity = open("full");
        activity.keyboardFragment.input("IRON");
        PagesServer.until(() -> activity.resultAdapter.getCount() == 1);
        assertEquals("Iron Harbor", firstTitle(activity));

        // One more letter must leave no match. The wait is for a count of exactly 0, and the empty
        // text must then be visible.
        activity.keyboardFragment.input("Q");
        PagesServer.until(() -> activity.resultAdapter.getCount() == 0);
        assertEquals(View.VISIBLE, activity.emptyText.getVisibility());
    }

    @Test
    public void t9DigitsFindTheVideosWhoseWordsTheyType() throws Exception {
        SearchActivity activity = open("t9");
        // On a T9 keypad 7 covers PQRS, 6 covers MNO and 2 covers ABC, so 762 spells the start of
        // ROBot, and Robot Pals is the single match.
        activity.keyboardFragment.input("762");
        PagesServer.until(() -> activity.resultAdapter.getCount() == 1);
        assertEquals("Robot Pals", firstTitle(activity));
    }
}
