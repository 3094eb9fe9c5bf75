/*
 * Writes a server address into the default shared preferences under SRV_URL and checks that
 * ApiUrls, Constants, ServerUrls and UrlBuilder all build their endpoints from it, until
 * setBaseUrl replaces it. The @After clears the static ApiUrls.baseUrl, so a value set here does
 * not reach other tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.media.ViviTV.MainApp;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The server address set in the SRV_URL preference reaches every endpoint address. */
@RunWith(RobolectricTestRunner.class)
public class ApiUrlsTest {

    @After
    public void reset() {
        ApiUrls.baseUrl = "";
    }

    @Test
    public void endpointsFollowTheSrvUrlPreferenceUntilABaseUrlIsSet() {
        // commit writes synchronously, so the reads that follow see the new value.
        PreferenceManager.getDefaultSharedPreferences(MainApp.getAppContext()).edit()
                .putString("SRV_URL", "http://127.0.0.1:8080/").commit();

        assertEquals("http://127.0.0.1:8080/", ApiUrls.getBaseUrl());
        assertEquals("http://127.0.0.1:8080/Web/Mobile/get_theme_menu_settopbox_version",
                ApiUrls.getSettopboxVersionUrl());
        assertEquals("http://127.0.0.1:8080/Web/Mobile/", Constants.getMobileUrl());
        assertEquals("http://127.0.0.1:8080/api/movie/search", ServerUrls.getMovieSearchUrl());
        assertEquals("http://127.0.0.1:8080/api/version_check", UrlBuilder.buildApiUrl(new StringBuilder(), "version_check"));

        ApiUrls.setBaseUrl("127.0.0.1:9090");
        assertEquals("http://127.0.0.1:9090/Web/Mobile/get_movie_info", ApiUrls.getVideoInfoUrl());
    }
}
