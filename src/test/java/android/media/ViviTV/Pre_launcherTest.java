/*
 * Runs the splash activity on a 960x540 landscape television screen against the PagesServer rule's
 * server and checks its whole startup route. Both configs are fetched and the home menus loaded,
 * the device data comes back invalid, and the splash finishes by starting the settings screen with
 * needToHome set. The rule starts a fresh server for the test and shuts it down afterwards.
 */
package android.media.ViviTV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.ViviTV.activity.PagesServer;
import android.media.ViviTV.activity.SettingFragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppConfigManager;
import unnamed.ConfigManager;
import unnamed.PermissionHelper;

/** The splash against the server stand-in, which refuses the device licence. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class Pre_launcherTest {

    @Rule
    public PagesServer server = new PagesServer();

    @Test
    public void theSplashLoadsConfigAndMenusAndTheRefusedDeviceGoesToTheSettingsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before setup, which runs the splash's create and resume at once, so the
        // permission check finds them already held.
        shadowOf(app).grantPermissions(PermissionHelper.getRequiredPermissions(app));
        Pre_launcher splash = Robolectric.buildActivity(Pre_launcher.class).setup().get();

        // the load runs on the app's threads and the display countdown on the main looper
        PagesServer.until(() -> splash.isFinishing() && ConfigManager.getInstance().getConfig() != null
                && AppConfigManager.getInstance().fetchedConfig != null);
        // The active server address must be the rule's root URL, showing that the config came from
        // this server.
        assertEquals(server.url(""), AppConfigManager.getInstance().getActiveConfig().serverAddr);
        // The cluster count and the first category title must match the menu data this server
        // returns.
        assertEquals(7, splash.homePageData.getClusterCount());
        assertEquals("Latest", splash.homePageData.getCategories("MenuListMovie").get(0).getTitle());
        assertFalse(splash.dataModel.isValid());
        // Read only after the splash has finished, since the next screen is started as the splash
        // leaves.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("needToHome", false));
    }
}
