/*
 * Mounts a temporary folder as storage by broadcasting ACTION_MEDIA_MOUNTED, turns on the online
 * USB password, and walks from the device list's password dialog to the file browser. The MainApp
 * flags and the lists on UsbReceiver's static instance outlive a single test, so tearDown resets
 * them after each test, whether it passes or fails.
 */
package android.media.ViviTV.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.broadcast.UsbReceiver;
import android.media.ViviTV.fragmens.FileBrowseFragment;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.FileItem;
import unnamed.MessageDialog;

/** A mounted storage (a folder standing in for the USB stick) behind the online USB password, then browsed. */
@RunWith(RobolectricTestRunner.class)
public class UsbJobTest {

    @Rule
    public PagesServer server = new PagesServer();

    @After
    public void tearDown() {
        MainApp.usbPasswordEnabled = false;
        MainApp.usbPasswordOnline = false;
        UsbReceiver.instance.mountedPathList.clear();
        UsbReceiver.instance.mountedPaths.clear();
    }

    @Test
    public void wrongPasswordKeepsTheListClosedThenTheDeviceIsListedAndBrowsed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The folder holds one directory with one file and one top-level file. The browser's root
        // therefore lists 2 entries, and the directory lists trailer.mp4.
        File stick = Files.createTempDirectory("usb").toFile();
        new File(stick, "Movies").mkdir();
        new File(stick, "Movies/trailer.mp4").createNewFile();
        new File(stick, "readme.txt").createNewFile();
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(stick))); // to the receiver MainApp registered
        // A broadcast is delivered on the main looper, so the looper is idled before the device
        // list reads the mounted paths.
        shadowOf(Looper.getMainLooper()).idle();
        // Both flags are set before the activity is built, so the device list starts behind the
        // online password.
        MainApp.usbPasswordEnabled = true;
        MainApp.usbPasswordOnline = true;

        UsbDeviceListActivity activity = Robolectric.buildActivity(UsbDeviceListActivity.class).setup().get();
        PagesServer.until(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        dialog.getInputView().setText("1234");
        // onPasswordConfirm is called directly with a null second argument instead of a click on
        // the dialog button.
        activity.onPasswordConfirm(dialog, null);
        PagesServer.until(() -> ShadowToast.getLatestToast() != null);
        assertTrue(dialog.isShowing());
        // A wrong password leaves rvMain without an adapter, and the dialog stays up.
        assertEquals(null, activity.binding.rvMain.getAdapter());

        dialog.getInputView().setText("8888");
        activity.onPasswordConfirm(dialog, null);
        PagesServer.until(() -> activity.binding.rvMain.getAdapter() != null);
        assertTrue(!dialog.isShowing());
        // A RecyclerView creates child views only after measure and layout, and without them
        // getChildAt(0) would be null. The 960 by 300 box is large enough for the first row.
        activity.binding.rvMain.measure(0, 0);
        activity.binding.rvMain.layout(0, 0, 960, 300);
        activity.binding.rvMain.getChildAt(0).performClick();
        Intent browse = shadowOf(activity).getNextStartedActivity();
        assertEquals(FileBrowseActivity.class.getName(), browse.getComponent().getClassName());

        FileBrowseActivity browser = Robolectric.buildActivity(FileBrowseActivity.class, browse).setup().get();
        FileBrowseFragment fragment = browser.browseFragment;
        assertEquals(2, fragment.fileAdapter.getItemCount());
        // The test does not fix the order of the two root entries, so the directory is picked with
        // isDirectory.
        FileItem movies = fragment.fileAdapter.data.get(0).isDirectory() ? fragment.fileAdapter.data.get(0) : fragment.fileAdapter.data.get(1);
        fragment.onItemClick(0, movies);
        assertEquals("trailer.mp4", fragment.fileAdapter.data.get(0).getName());
    }
}
