/*
 * An end-to-end test of the language screen. It picks Korean by finding its localized name in
 * language_array, submits, and confirms the MaterialDialog. It then checks the stored language id
 * and app locale, that the screen is finishing, and that the app restarts into Pre_launcher with
 * FLAG_ACTIVITY_CLEAR_TASK set.
 */
package android.media.ViviTV.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.os.Looper;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import unnamed.LanguageCodes;

/** The chosen language is saved and the app restarts in it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageSelectActivityTest {

    @Test
    public void theChosenLanguageIsSavedAndTheAppRestartsInIt() {
        LanguageSelectActivity a = Robolectric.buildActivity(LanguageSelectActivity.class).setup().get();
        String[] names = a.getResources().getStringArray(R.array.language_array);
        // Looking Korean up by its label keeps the test independent of the array's order; indexOf
        // gives -1 if the label is absent.
        int korean = java.util.Arrays.asList(names).indexOf(a.getString(R.string.language_korean));
        // With a null view, performItemClick passes the index as both the position and the id.
        a.languageList.performItemClick(null, korean, korean);
        a.submitButton.performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.positiveButton.performClick();
        // Idling the main looper lets the work posted after the confirm run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LanguageCodes.CODE_KOREAN, MainApp.getLanguageId());
        assertEquals(Locale.KOREAN, MainApp.getAppLocale());
        assertTrue(a.isFinishing());
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.media.ViviTV.Pre_launcher", restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
