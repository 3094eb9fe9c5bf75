/*
 * Runs ReportUploader against the server of ServerRule, with the upload account set in the remote
 * config. upload() stores the account in ConfigManager and clears the static token so that a fresh
 * login is needed. send() then runs the uploader on the app's background executor and polls until
 * it finishes. Results are read from errorMessage, from the last toast and from the "uploads"
 * array the server keeps under "settings".
 */
package unnamed;

import static android.media.ViviTV.ServerRule.lastToastText;
import static android.media.ViviTV.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.ServerRule;
import android.os.AsyncTask;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The log report is uploaded to the server with the upload account of the remote config. */
@RunWith(RobolectricTestRunner.class)
public class ReportUploaderTest {

    @Rule
    public ServerRule rule = new ServerRule();

    private ReportUploader upload(String password) {
        RemoteConfig config = new RemoteConfig();
        config.setUploadUserName("reporter");
        config.setUploadPassword(password);
        ConfigManager.getInstance().config = config;
        // An empty token makes the uploader log in with the configured account first.
        ReportUploader.token = "";
        return send();
    }

    private ReportUploader send() {
        ReportUploader uploader = new ReportUploader();
        // The url extra goes into the report, which is how the upload is recognised in the
        // server's stored content below.
        uploader.getExtras().put("url", "http://example.invalid/stream.m3u8");
        uploader.executeOnExecutor(MainApp.backgroundExecutor);
        waitFor(() -> uploader.getStatus() == AsyncTask.Status.FINISHED);
        return uploader;
    }

    @Test
    public void theReportReachesTheServerOnlyWithTheRightAccount() throws Exception {
        ReportUploader refused = upload("wrong");
        // A wrong password ends with "FetchInfoERROR" and stores no upload, which is why exactly
        // one upload is counted afterwards.
        assertEquals("FetchInfoERROR", refused.errorMessage);

        upload("report-2024");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.operation_succeed), lastToastText());
        JsonArray uploads = rule.server.data("settings").getAsJsonArray("uploads");
        assertEquals(1, uploads.size());
        JsonObject report = uploads.get(0).getAsJsonObject();
        assertTrue(report.get("content").getAsString().contains("stream.m3u8"));
    }

    /** A token the server no longer takes is given up, so the next report logs in again. */
    @Test
    public void aRefusedTokenIsFetchedAgainForTheNextReport() throws Exception {
        upload("report-2024");
        ReportUploader.token = "expired";

        // The stale token makes this send fail with "UploadFailed". The next send logs in again,
        // so the server ends with two uploads: the first upload and the retry.
        assertEquals("UploadFailed", send().errorMessage);
        send();
        assertEquals(2, rule.server.data("settings").getAsJsonArray("uploads").size());
    }
}
