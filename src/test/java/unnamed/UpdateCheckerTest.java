/*
 * Drives the update path against a local test server from ServerRule. checkForUpdate shows a
 * dialog offering the server's version, and its positive button starts UpdateService with the
 * APK's URL and MD5. The service's download keeps the file only when the MD5 matches, and the
 * older fetchUpdateInfo and downloadApk path is checked the same way. Last, the service started
 * with that intent opens the installer with a content URI it may read.
 */
package unnamed;

import static android.media.ViviTV.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.ViviTV.ServerRule;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.tordarel.updatelib.services.UpdateService;

/** The check finds the server's newer version; its APK is kept only with the right MD5 and goes to the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {

    /**
     * rule.server.baseUrl() is the address every expected download URL is built on.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void theNewerVersionIsOfferedAndDownloadedWithItsMd5Checked() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The check finishes off the test thread, so waitFor polls until a dialog has been shown.
        UpdateChecker.checkForUpdate(activity, true);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("2.0.0"));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the click's queued work, so the service start is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(activity.getApplication()).getNextStartedService();
        String apkUrl = download.getStringExtra(UpdateService.EXTRA_APK_URL);
        String md5 = download.getStringExtra(UpdateService.EXTRA_APK_MD5);
        // The APK URL is the server base plus files/update/ViviTV-2.0.0.apk.
        assertEquals(rule.server.baseUrl() + "files/update/ViviTV-2.0.0.apk", apkUrl);

        File target = new File(activity.getCacheDir(), "update.apk");
        // With the MD5 from the intent the download returns the target file. With any other MD5 it
        // returns null and deletes the target, including the copy the first call had just kept.
        assertEquals(target, UpdateService.download(apkUrl, md5, target));
        assertNull(UpdateService.download(apkUrl, "0123456789abcdef0123456789abcdef", target));
        assertFalse(target.exists());

        // Both paths must agree on the MD5. downloadApk saves to ViviTV.apk in the cache directory
        // and returns its absolute path on a match, or null on a mismatch.
        UpdateInfo legacy = UpdateChecker.fetchUpdateInfo(activity, rule.server.baseUrl());
        assertEquals(md5, legacy.apkMd5);
        assertEquals(new File(activity.getCacheDir(), "ViviTV.apk").getAbsolutePath(),
                UpdateChecker.downloadApk(activity, legacy.apkUrl, legacy.apkMd5));
        assertNull(UpdateChecker.downloadApk(activity, legacy.apkUrl, "0123456789abcdef0123456789abcdef"));

        // the service hands the checked APK to the installer as a content URI the installer may read
        Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1);
        waitFor(() -> shadowOf(activity.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("content", install.getData().getScheme());
        // The read grant is tested as a bit in the flags, since other flags may be set alongside
        // it.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
