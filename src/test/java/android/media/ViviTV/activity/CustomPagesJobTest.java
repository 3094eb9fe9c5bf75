/*
 * Exercises the customized-page screens against the PagesServer rule's local HTTP server: the item
 * grid with paged loading, the portrait PDF and article screens, and the three-level screen, which
 * hosts a PDF or a web fragment. Each detail screen is started through its static start helper
 * from a plain Activity, and the test builds the screen itself from the intent the shadow
 * recorded. Loads run asynchronously, so each check waits with PagesServer.until. One test sets a
 * background address in the shared Prefs and removes it in finally so later tests keep the
 * default.
 */
package android.media.ViviTV.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.ViviTV.fragmens.CustomizedDetailsPdfFragment;
import android.media.ViviTV.fragmens.CustomizedDetailsWebFragment;
import android.media.ViviTV.fragmens.CustomizedDisplayItemFragment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdInfo;
import unnamed.Prefs;

/** A customized page from the server, paged on; its PDF shown page by page and its web page, on a phone and on the TV. */
@RunWith(RobolectricTestRunner.class)
public class CustomPagesJobTest {

    @Rule
    public PagesServer server = new PagesServer();

    @Test
    public void pageShowsItsFirstItemsThenTheNextPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomizedActivity.class)
                .putExtra(CustomizedActivity.EXTRA_PAGE_ID, "1");
        CustomizedActivity activity = Robolectric.buildActivity(CustomizedActivity.class, intent).setup().get();
        // The display fragment is added only once the page data has arrived, so the fragment list
        // stays empty until then.
        PagesServer.until(() -> activity.getSupportFragmentManager().getFragments().size() > 0);
        CustomizedDisplayItemFragment page = (CustomizedDisplayItemFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals("Welcome to the Harbour Hotel", page.binding.tvName.getText().toString());
        // the first page came with the page; the grid asks the keyword array for the next one
        page.adapter.loadMore();
        // Eight items in all; the first and last positions show that the next page's items follow
        // the first page's items in order.
        PagesServer.until(() -> page.adapter.getItemCount() == 8);
        assertEquals("Rooms", ((AdInfo) page.adapter.getItem(0)).getClickUrl());
        assertEquals("Pool", ((AdInfo) page.adapter.getItem(7)).getClickUrl());
        // a page that fails to come leaves the grid free to ask again
        PagesServer.until(() -> !page.adapter.loading);
        // An unknown pattern id makes the next-page request fail.
        page.patternId = "no-such-page";
        page.adapter.loadMore();
        // loadMore sets loading as soon as it starts, before any answer comes back.
        assertTrue(page.adapter.loading);
        // After the failure both flags must be cleared, or the grid could not ask again.
        PagesServer.until(() -> !page.adapter.loading && !page.isLoading);
    }

    /**
     * Builds the smallest AdInfo the detail screens read: the title serves as clickUrl and as
     * detail.name, and url is the address of the document or page to show.
     */
    private static AdInfo item(String title, String url) {
        AdInfo info = new AdInfo();
        info.clickUrl = title;
        info.detail = new AdInfo.AdDetail();
        info.detail.name = title;
        info.detail.url = url;
        return info;
    }

    @Test
    public void pdfIsDownloadedAndShownPageByPage() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        CustomizedPortraitPdfActivity.start(home, "5", item("Company profile", server.url("pages/pdf/company_profile.pdf")));
        Intent intent = shadowOf(home).getNextStartedActivity();
        CustomizedPortraitPdfActivity activity = Robolectric.buildActivity(CustomizedPortraitPdfActivity.class, intent).setup().get();
        // The title gets its page counter only after the PDF has downloaded and been opened; the
        // three-page file gives "1 / 3".
        PagesServer.until(() -> activity.binding.tvName.getText().toString().endsWith("/ 3"));
        assertEquals("Company profile 1 / 3", activity.binding.tvName.getText().toString());
        // A positive height shows the PDF view was laid out with room for its pages.
        assertTrue(activity.binding.pdfView.getHeight() > 0);
    }

    @Test
    public void articleShowsItsWebPage() {
        String url = server.url("pages/article.html");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        CustomizedPortraitArticleActivity.start(home, "4", item("Web page", url));
        Intent intent = shadowOf(home).getNextStartedActivity();
        CustomizedPortraitArticleActivity activity = Robolectric.buildActivity(CustomizedPortraitArticleActivity.class, intent).setup().get();
        assertEquals("Web page", activity.binding.tvName.getText().toString());
        // The web view was asked to load exactly the item's address.
        assertEquals(url, shadowOf(activity.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void leavingThePageWhileItsBackgroundFailsToLoadIsNoCrash() throws Exception {
        // a background host that answers only once the page is closed, and then with a 404
        try (ServerSocket background = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Prefs.getInstance().putString(CustomizedThreePageActivity.BG_IMAGE_URL_KEY,
                    "http://127.0.0.1:" + background.getLocalPort() + "/background.png");
            Activity home = Robolectric.buildActivity(Activity.class).setup().get();
            CustomizedThreePageActivity.start(home, "4", item("Web page", server.url("pages/article.html")));
            Robolectric.buildActivity(CustomizedThreePageActivity.class, shadowOf(home).getNextStartedActivity())
                    .setup().pause().stop().destroy();
            try (Socket fetch = background.accept()) {
                fetch.getOutputStream().write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes("US-ASCII"));
            }
            // until gets a real-time deadline rather than a screen condition, giving the image
            // loader one second to handle the failed answer.
            long answered = System.nanoTime() + 1_000_000_000L; // time for the failed fetch to end
            PagesServer.until(() -> System.nanoTime() > answered);
        } finally {
            // Removes the key straight from the values map so later tests do not see this address.
            Prefs.getInstance().values.remove(CustomizedThreePageActivity.BG_IMAGE_URL_KEY);
        }
    }

    @Test
    public void threeLevelPageShowsThePdfAndTheWebPageOnTheTv() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        CustomizedThreePageActivity.start(home, "5", item("Hotel guide", server.url("pages/pdf/hotel_guide.pdf")));
        CustomizedThreePageActivity pdfPage = Robolectric.buildActivity(CustomizedThreePageActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        CustomizedDetailsPdfFragment pdf = (CustomizedDetailsPdfFragment) pdfPage.getSupportFragmentManager().getFragments().get(0);
        // The two-page guide gives the counter "1 / 2".
        PagesServer.until(() -> pdf.binding.tvName.getText().toString().endsWith("/ 2"));
        assertEquals("Hotel guide 1 / 2", pdf.binding.tvName.getText().toString());
        assertTrue(pdf.binding.pdfView.getHeight() > 0); // the pages fill the screen under the counter

        String url = server.url("pages/article.html");
        // The same home activity starts the second screen; the first intent was already taken, so
        // the next one read is this new start.
        CustomizedThreePageActivity.start(home, "4", item("Web page", url));
        CustomizedThreePageActivity webPage = Robolectric.buildActivity(CustomizedThreePageActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        CustomizedDetailsWebFragment web = (CustomizedDetailsWebFragment) webPage.getSupportFragmentManager().getFragments().get(0);
        assertEquals(url, shadowOf(web.binding.webView).getLastLoadedUrl());
    }
}
