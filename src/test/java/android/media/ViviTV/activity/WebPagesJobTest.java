/*
 * Opens three ad screens against a local pages server and checks that each shows what it was
 * given: a web page address, a picture address and a list of two picture addresses. Each screen's
 * static start call is made from a plain host activity. The intent it fires is taken from the
 * host's shadow and used to build the real activity, so each check covers both the start helper
 * and the screen it opens.
 */
package android.media.ViviTV.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A web page ad, an image ad and a picture slideshow from the server. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesJobTest {

    @Rule
    public PagesServer server = new PagesServer();

    @Test
    public void urlAdLoadsItsPageAndImageAdItsPicture() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The same full address is passed to the start call and must come back as the web view's
        // last loaded URL.
        String page = server.url("pages/article.html");
        UrlAdActivity.start(home, page);
        Intent urlIntent = shadowOf(home).getNextStartedActivity();
        UrlAdActivity urlAd = Robolectric.buildActivity(UrlAdActivity.class, urlIntent).setup().get();
        assertEquals(page, shadowOf(urlAd.binding.webView).getLastLoadedUrl());

        ImageAdActivity.start(home, server.url("pages/img/poster_a.png"));
        Intent imageIntent = shadowOf(home).getNextStartedActivity();
        ImageAdActivity imageAd = Robolectric.buildActivity(ImageAdActivity.class, imageIntent).setup().get();
        // The picture loads asynchronously, so the test polls until the image view has a drawable
        // before it asserts.
        PagesServer.until(() -> imageAd.binding.imageView.getDrawable() != null);
        assertNotNull(imageAd.binding.imageView.getDrawable());

        ImageViewPagerActivity.start(home, new ArrayList<>(Arrays.asList(server.url("pages/img/intro_1.png"), server.url("pages/img/intro_2.png"))));
        Intent slidesIntent = shadowOf(home).getNextStartedActivity();
        ImageViewPagerActivity slides = Robolectric.buildActivity(ImageViewPagerActivity.class, slidesIntent).setup().get();
        assertEquals(2, slides.binding.vpMain.getAdapter().getCount());
        // With two pictures in the adapter, showNext moves the pager from item 0 to item 1.
        slides.showNext();
        assertEquals(1, slides.binding.vpMain.getCurrentItem());
    }
}
