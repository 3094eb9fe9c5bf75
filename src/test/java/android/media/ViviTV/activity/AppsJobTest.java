/*
 * Robolectric tests drive the recommended-apps list, the app details screen and the APK download
 * manager against a local pages server supplied as a JUnit rule. Loading and downloading run
 * asynchronously, so each test polls with PagesServer.until before it asserts. All tests share the
 * static ApkDownloadManager instance, which is cleared before each test so every test builds its
 * own manager.
 */
package android.media.ViviTV.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.ApkDownloadManager;
import unnamed.AppInfo2;

/** The recommended apps from the server; an app's details, downloaded and handed to the installer, or installed once downloaded. */
@RunWith(RobolectricTestRunner.class)
public class AppsJobTest {

    /**
     * As a rule it is set up around each test, and server.url turns a page path into the address
     * the download manager fetches.
     */
    @Rule
    public PagesServer server = new PagesServer();

    @Before
    public void noDownloadsTracked() {
        // Without this reset, a download finished or a listener registered in an earlier test
        // would stay in the singleton and change isDownloadComplete and the listener checks here.
        ApkDownloadManager.instance = null;
    }

    @Test
    public void recommendedAppsComeFromTheServer() throws Exception {
        RecommendAppActivity activity = Robolectric.buildActivity(RecommendAppActivity.class).setup().get();
        RecyclerView list = activity.binding.rvRecommendList;
        // The adapter fills after setup returns, so reading the count straight away could give
        // zero.
        PagesServer.until(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(14, list.getAdapter().getItemCount());
        // The first item depends on the order in which the server lists the apps.
        assertEquals("Weather Now", ((AppInfo2) ((android.media.ViviTV.adapters.InstalledAppListAdapterRv) list.getAdapter()).getItem(0)).getName());
    }

    @Test
    public void detailsLoadAndTheConfirmedDownloadGoesToTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted before the screen is built; the last test grants none.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppInfo2 info = new AppInfo2();
        info.appId = "102";
        info.packageName = "com.demo.music";
        // Only the id and package name are given; the name and size asserted below must come from
        // the server.
        Intent intent = new Intent(app, AppDetailsActivity.class).putExtra(AppDetailsActivity.EXTRA_APP_INFO, info);
        ActivityController<AppDetailsActivity> screen = Robolectric.buildActivity(AppDetailsActivity.class, intent).setup();
        AppDetailsActivity activity = screen.get();
        PagesServer.until(() -> "Music Box".contentEquals(activity.binding.tvAppName.getText()));
        assertEquals("5.8 MB", activity.binding.tvSize.getText().toString());

        activity.binding.btnInstall.performClick();
        // The confirm dialog's button exists only once the dialog is shown, so the test waits
        // before clicking it.
        PagesServer.until(() -> activity.confirmDialog.rightButton != null);
        activity.confirmDialog.rightButton.performClick();
        // Peeking leaves the ACTION_VIEW intent queued; it marks the point where the APK is handed
        // to the installer.
        PagesServer.until(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        // The APK is saved in the external cache as app_upgrade/<packageName>.apk and must match
        // the served file byte for byte.
        File apk = new File(app.getExternalCacheDir(), "app_upgrade/com.demo.music.apk");
        assertArrayEquals(Files.readAllBytes(new File("stubs/data/www/pages/apps/com.demo.music.apk").toPath()),
                Files.readAllBytes(apk.toPath()));
        screen.pause().stop().destroy();
        // After destroy, the activity must no longer be registered as a listener on the shared
        // manager.
        assertFalse("a closed screen hears no more downloads", ApkDownloadManager.getInstance(app).listeners.contains(activity));
    }

    @Test
    public void anApkFinishedWhileNoScreenListenedGoesToTheInstallerWhenPicked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppInfo2 info = new AppInfo2();
        info.appId = "102";
        info.packageName = "com.demo.music";
        // Setting the URL directly lets the manager download without any screen.
        info.downloadUrl = server.url("pages/apps/com.demo.music.apk");
        ApkDownloadManager manager = ApkDownloadManager.getInstance(app);
        manager.download(info);
        PagesServer.until(() -> manager.isDownloadComplete(info));

        Intent intent = new Intent(app, AppDetailsActivity.class).putExtra(AppDetailsActivity.EXTRA_APP_INFO, info);
        AppDetailsActivity details = Robolectric.buildActivity(AppDetailsActivity.class, intent).setup().get();
        PagesServer.until(() -> "Music Box".contentEquals(details.binding.tvAppName.getText()));
        // Because the APK is already complete, the click starts the installer at once, with no
        // dialog and no waiting.
        details.binding.btnInstall.performClick();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("com.demo.music.apk", install.getData().getLastPathSegment());

        // The recommended screen's promptUpdate also reuses the finished file.
        Robolectric.buildActivity(RecommendAppActivity.class).setup().get().promptUpdate(info);
        assertEquals("com.demo.music.apk", shadowOf(app).getNextStartedActivity().getData().getLastPathSegment());
    }
}
