package android.media.ViviTV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainAppTest {

    @Test
    public void restartBroadcastRelaunchesTheLauncherInANewTask() {
        MainApp app = (MainApp) RuntimeEnvironment.getApplication();
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("cn.tordarel.ott.RESTART_APP"));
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
        MainApp.decodeType = 0;

        MainApp.setInitialized(false);
        MainApp.init(RuntimeEnvironment.getApplication());

        assertEquals(5, MainApp.getLanguageId());
        assertEquals("pt", MainApp.getAppLocale().getLanguage());
        assertEquals("user1", MainApp.getSavedUserName());
        assertEquals("", MainApp.getSavedPassword());
        assertEquals(2, MainApp.decodeType);
        assertTrue(MainApp.hasUserSetting("decodetype"));
    }
}
