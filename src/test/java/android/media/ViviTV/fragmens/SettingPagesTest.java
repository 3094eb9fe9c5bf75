/*
 * Drives the settings screen's pages by clicks and checks the effect where the rest of the app
 * reads it. The checks cover MainApp's settings after a reload, the restart after a language
 * change, the record store and the about text. open() builds the settings activity on one page and
 * waits until that page has a view. reloadSettings() clears MainApp's initialised flag and runs
 * init again, as a fresh start would.
 */
package android.media.ViviTV.fragmens;

import static android.media.ViviTV.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.ServerRule;
import android.media.ViviTV.activity.SettingFragmentActivity;
import android.media.ViviTV.model.persistent.VodRecode;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AspectRatio;
import unnamed.VodRecodeManager;

/** The settings pages change what the rest of the app reads. */
@RunWith(RobolectricTestRunner.class)
public class SettingPagesTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Passes the page index as focusIndex and returns only once that page's fragment has a view,
     * since its binding can be used only then.
     */
    private SettingFragmentActivity open(int page) {
        SettingFragmentActivity a = Robolectric.buildActivity(SettingFragmentActivity.class,
                new Intent().putExtra("focusIndex", page)).setup().get();
        waitFor(() -> a.getPage(page).getView() != null);
        return a;
    }

    /** What a fresh start of the app reads back. */
    private static void reloadSettings() {
        // Clearing the initialised flag first makes init run again against the application, as it
        // would on a fresh start.
        MainApp.setInitialized(false);
        MainApp.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void playAndOtherSettingsAreKeptForTheCodeThatUsesThem() {
        SettingFragmentActivity a = open(SettingFragmentActivity.PAGE_PLAY);
        SettingPlayFragment play = (SettingPlayFragment) a.getPage(SettingFragmentActivity.PAGE_PLAY);
        // One click each switches the decode type to hard decoding, the scale to 4:3, auto boot on
        // and jump on. The jump click also opens the dialog for the start and end values.
        play.binding.llDecodeType.performClick();
        play.binding.llScalor.performClick();
        play.binding.llAutoBoot.performClick();
        play.binding.llJump.performClick();
        Dialog jump = ShadowDialog.getLatestDialog();
        ((EditText) jump.findViewById(R.id.set_vod_jump_start_et)).setText("90");
        ((EditText) jump.findViewById(R.id.set_vod_jump_end_et)).setText("120");
        // Confirming saves the entered 90 and 120; they are read back multiplied by 1000, as 90000
        // and 120000.
        jump.findViewById(R.id.jump_dialog_ok).performClick();
        SettingOtherFragment other = a.otherFragment;
        other.binding.llPlaySound.performClick();

        // The in-memory values are overwritten before the reload, so the assertions below pass
        // only if the clicks saved the settings to storage.
        MainApp.decodeType = 0;
        MainApp.scaleMode = AspectRatio.DEFAULT;
        MainApp.playSoundEnabled = true;
        reloadSettings();
        assertEquals(1, MainApp.getDecodeType());
        assertEquals(AspectRatio.X4_3, MainApp.scaleMode);
        assertTrue(MainApp.isAutoBootEnabled());
        assertTrue(MainApp.isJumpEnabled());
        assertEquals(90000, MainApp.getJumpStart());
        assertEquals(120000, MainApp.getJumpEnd());
        assertFalse(MainApp.playSoundEnabled);
        // The page's own labels must also show the new decode type and auto boot state.
        assertEquals(a.getString(R.string.settingPlay_hardDecode), play.binding.tvDecodeType.getText().toString());
        assertEquals(a.getString(R.string.start_using), play.binding.tvAutoBoot.getText().toString());
    }

    @Test
    public void aNewLanguageRestartsTheAppWhenTheSettingsClose() {
        SettingFragmentActivity a = open(SettingFragmentActivity.PAGE_OTHER);
        // Clicking the language row changes the language id at once; the restart happens only when
        // the settings activity finishes.
        int before = MainApp.getLanguageId();
        a.otherFragment.binding.llLanguage.performClick();
        assertNotEquals(before, MainApp.getLanguageId());

        a.finish();
        Intent restart = shadowOf(a).getNextStartedActivity();
        assertEquals("android.media.ViviTV.Pre_launcher", restart.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP on the restart intent removes the activities above the splash.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void clearingFavouritesAndPlayRecordsRemovesThem() {
        VodRecodeManager records = VodRecodeManager.getInstance(RuntimeEnvironment.getApplication());
        // Saves one record for each type from 1 to 5, with ids 101 to 105. The collection hint
        // counts types 1, 2 and 5, so it shows 3.
        for (int type = 1; type <= 5; type++) {
            VodRecode r = new VodRecode();
            r.setVodId(100 + type);
            r.setType(type);
            records.saveRecord(r, false);
        }
        SettingFragmentActivity a = open(SettingFragmentActivity.PAGE_CLEAR_RECORD);
        SettingClearRecordFragment clear = (SettingClearRecordFragment) a.getPage(SettingFragmentActivity.PAGE_CLEAR_RECORD);
        assertEquals(a.getString(R.string.total_depart).replace("%s", "3"), clear.binding.collectionHint.getText().toString());

        // Clearing the collection removes types 1, 2 and 5 but keeps the two play records of types
        // 3 and 4. Clearing the play records then removes those two as well.
        clear.binding.clearCollection.performClick();
        assertEquals(0, records.countByType(1) + records.countByType(2) + records.countByType(5));
        assertEquals(2, records.countByType(3) + records.countByType(4));
        clear.binding.clearPlayRecord.performClick();
        assertEquals(0, records.countByType(3) + records.countByType(4));
        assertEquals(a.getString(R.string.record_cleared), clear.binding.playRecordHint.getText().toString());
    }

    @Test
    public void aboutShowsTheServersIntroduction() {
        // Loading the about text from the server is turned on for this test only; the finally
        // block restores the flag so other tests see false.
        MainApp.aboutTextFromServer = true;
        try {
            SettingFragmentActivity a = open(SettingFragmentActivity.PAGE_ABOUT);
            SettingAboutUsFragment about = (SettingAboutUsFragment) a.getPage(SettingFragmentActivity.PAGE_ABOUT);
            // The text arrives asynchronously, so the test waits for it rather than asserting
            // once.
            waitFor(() -> about.binding.aboutUsText.getText().toString().startsWith("ViviTV brings films"));
        } finally {
            MainApp.aboutTextFromServer = false;
        }
    }
}
