/*
 * Loads the e-book types and their books from the page server into EbookGalleryActivity, one
 * fragment per type. The first test confirms a download in the dialog, waits for the reader to be
 * started on the application, and compares the downloaded text with the server's copy. It then
 * destroys the screen and checks that the fragment has left the download manager's listeners. The
 * second test switches to the second type and waits an extra second after its book arrives, so a
 * repeated answer would show up as a duplicate.
 */
package android.media.ViviTV.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.media.ViviTV.fragmens.EbookGalleryFragment;
import android.widget.RadioButton;

import com.bifan.txtreaderlib.ui.HwTxtPlayActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.DownloadManager2;

/** The e-book types and books from the server; a confirmed book is downloaded and opened in the reader. */
@RunWith(RobolectricTestRunner.class)
public class EbookJobTest {

    @Rule
    public PagesServer server = new PagesServer();

    @Test
    public void bookOfTheFirstTypeIsDownloadedAndOpened() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The download writes to external storage, so both storage permissions are granted on the
        // application shadow before the screen starts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<EbookGalleryActivity> screen = Robolectric.buildActivity(EbookGalleryActivity.class).setup();
        EbookGalleryActivity activity = screen.get();
        // Waits until the type fragments exist and the first type has its two books.
        PagesServer.until(() -> !activity.fragments.isEmpty() && activity.fragments.get(0).ebooks.size() == 2);
        assertEquals(2, activity.binding.topRadioGroup.getChildCount());
        EbookGalleryFragment novels = activity.fragments.get(0);
        assertEquals("Spring River", novels.ebooks.get(0).getName());

        novels.onEbookClick(null, novels.ebooks.get(0));
        // The dialog's right button exists only once the dialog is shown.
        PagesServer.until(() -> novels.confirmDialog.rightButton != null);
        novels.confirmDialog.rightButton.performClick();
        // The reader is started through the application context, so its intent is read from the
        // application shadow; peek leaves it queued for the read below.
        PagesServer.until(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && HwTxtPlayActivity.class.getName().equals(next.getComponent().getClassName());
        });
        Intent reader = shadowOf(app).getNextStartedActivity();
        assertTrue(DownloadManager2.getInstance(app).isDownloaded(novels.ebooks.get(0)));
        assertEquals("Spring River", reader.getStringExtra(HwTxtPlayActivity.EXTRA_NAME));
        // The file at the path handed to the reader must match the server's file as UTF-8 text.
        assertEquals(new String(Files.readAllBytes(new File("stubs/data/www/pages/ebooks/spring_river.txt").toPath()), "UTF-8"),
                new String(Files.readAllBytes(new File(reader.getStringExtra(HwTxtPlayActivity.EXTRA_PATH)).toPath()), "UTF-8"));
        screen.pause().stop().destroy();
        assertFalse("a closed screen hears no more downloads", DownloadManager2.getInstance(app).listeners.contains(novels));
    }

    @Test
    public void theSecondTypeListsEachOfItsBooksOnce() throws Exception {
        EbookGalleryActivity activity = Robolectric.buildActivity(EbookGalleryActivity.class).setup().get();
        PagesServer.until(() -> !activity.fragments.isEmpty() && activity.fragments.get(0).ebooks.size() == 2);
        ((RadioButton) activity.binding.topRadioGroup.getChildAt(1)).performClick();
        EbookGalleryFragment travel = activity.fragments.get(1);
        PagesServer.until(() -> !travel.ebooks.isEmpty());
        long settled = System.nanoTime() + 1_000_000_000L; // time for any further answer to arrive
        PagesServer.until(() -> System.nanoTime() > settled);

        assertEquals(1, travel.ebooks.size());
        assertEquals("Mountain Notes", travel.ebooks.get(0).getName());
    }
}
