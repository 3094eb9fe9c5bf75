/*
 * Robolectric tests of MainApp: the restart broadcast relaunches the launcher in a cleared task,
 * saved settings survive a fresh init, and a chosen language changes the application's strings.
 */
package android.media.ViviTV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import unnamed.LanguageCodes;

@RunWith(RobolectricTestRunner.class)
public class MainAppTest {

    /**
     * Captured when the test object is built, so restoreLocale can put the JVM default back after
     * a test changes the language.
     */
    private final Locale defaultLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(defaultLocale);
    }

    @Test
    public void restartBroadcastRelaunchesTheLauncherInANewTask() {
        MainApp app = (MainApp) RuntimeEnvironment.getApplication();
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("cn.tordarel.ott.RESTART_APP"));
        // The local broadcast is delivered on the main looper, which must be idled before the
        // started activity can be read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("android.media.ViviTV.Pre_launcher", started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void savedLanguageAndLoginOutliveTheSession() {
        MainApp.saveLanguage(5);
        MainApp.setRememberPassword(false);
        MainApp.saveCredentials("user1", "secret");
        MainApp.setDecodeType(2);
        // Clearing the field in memory shows that the value asserted after init comes from what
        // setDecodeType saved.
        MainApp.decodeType = 0;

        // Marking MainApp as not initialized makes init read the saved values again, as a new
        // session does.
        MainApp.setInitialized(false);
        MainApp.init(RuntimeEnvironment.getApplication());

        assertEquals(5, MainApp.getLanguageId());
        assertEquals("pt", MainApp.getAppLocale().getLanguage());
        assertEquals("user1", MainApp.getSavedUserName());
        // With remember-password off, the password comes back empty while the user name is kept.
        assertEquals("", MainApp.getSavedPassword());
        assertEquals(2, MainApp.decodeType);
        assertTrue(MainApp.hasUserSetting("decodetype"));
    }

    @Test
    public void koreanChosenShowsTheSettingsInKorean() {
        Context app = RuntimeEnvironment.getApplication();
        MainApp.saveLanguage(LanguageCodes.Language.KOREAN.getTagId());
        MainApp.setFollowSystemLanguage(false);
        MainApp.updateLocale(app);

        // Read through the application context, so updateLocale must have changed the
        // application's resources.
        assertEquals("기타", app.getString(R.string.setting_tab_other));
        assertEquals("언어", app.getString(R.string.other_label_language));
    }
}
