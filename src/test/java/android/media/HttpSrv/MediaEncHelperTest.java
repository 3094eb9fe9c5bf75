/*
 * Checks MediaEncHelper's app-config cipher under Robolectric: encrypt changes the text and
 * decrypt returns it unchanged, text it did not make decrypts to null, and decryptPro refuses a
 * config made by encrypt.
 */
package android.media.HttpSrv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The saved app config's cipher. */
@RunWith(RobolectricTestRunner.class)
public class MediaEncHelperTest {

    private final MediaEncHelper helper = MediaEncHelper.get(RuntimeEnvironment.getApplication());

    @Test
    public void theSavedConfigComesBackAsItWasSaved() {
        // The title holds non-ASCII characters, so the round trip also covers the text's encoding.
        String config = "{\"serverAddr\":\"http://127.0.0.1/\",\"title\":\"电视\"}";
        String sealed = helper.encrypt(config);
        assertNotEquals(config, sealed);
        assertEquals(config, helper.decrypt(sealed));
    }

    @Test
    public void textNotMadeWithTheKeyDoesNotDecrypt() {
        assertNull(helper.decrypt("not encrypted"));
        // Data files use their own key: a saved config is no data file.
        assertNull(helper.decryptPro(helper.encrypt("{\"data\":[]}")));
    }
}
