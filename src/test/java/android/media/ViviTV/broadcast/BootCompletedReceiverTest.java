/*
 * Sends the boot-completed broadcast to the app and checks that the receiver starts the splash
 * activity and the extra service when auto boot is on, and starts no activity when it is off.
 */
package android.media.ViviTV.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.Pre_launcher;
import android.media.ViviTV.service.ExtraService;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The boot broadcast, as the manifest's receiver gets it. */
@RunWith(RobolectricTestRunner.class)
public class BootCompletedReceiverTest {

    /**
     * Limits the broadcast to the app's own package and then runs the main looper, so the receiver
     * has finished before the caller checks what it started.
     */
    private static void boot(Application app) {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bootStartsTheSplashOnlyWhenBootStartIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        MainApp.setAutoBootEnabled(true);
        boot(app);
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertNotNull(splash);
        assertEquals(Pre_launcher.class.getName(), splash.getComponent().getClassName());
        // A broadcast receiver has no activity task of its own, so the splash must be started with
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(ExtraService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // The first boot's intent was already taken off the queue, so a null after this second
        // boot means the receiver started nothing new.
        MainApp.setAutoBootEnabled(false);
        boot(app);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
