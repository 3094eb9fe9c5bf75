/*
 * Checks that the agreement screen, opened with webType register and English as the app language,
 * loads the English agreement page from the server, and that the page really holds the agreement
 * text.
 */
package android.media.ViviTV.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.HttpClient;
import unnamed.LanguageCodes;

/** The agreement page for the app's language, from the server's common pages. */
@RunWith(RobolectricTestRunner.class)
public class WebViewCommActivityTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void registerAgreementLoadsThePageOfTheAppLanguage() {
        MainApp.saveLanguage(LanguageCodes.CODE_ENGLISH);
        // With following the system language turned off, the saved English code is the language
        // the screen uses.
        MainApp.setFollowSystemLanguage(false);
        WebViewCommActivity a = Robolectric.buildActivity(WebViewCommActivity.class,
                new Intent().putExtra("webType", "register")).setup().get();

        String url = shadowOf(a.binding.wvHtml).getLastLoadedUrl();
        assertEquals(rule.server.baseUrl() + "common/protocol_en.html", url);
        // Fetching the URL over HTTP shows that the server really serves that page, not only that
        // the web view was pointed at it.
        assertTrue(HttpClient.getString(url).contains("Registration agreement"));
    }
}
