/*
 * Runs a network diagnostic off the main thread and shows the result in a dialog. onPreExecute
 * shows an indeterminate progress dialog. doInBackground then appends lines to the shared report
 * buffer: the host addresses, an activation check, a home config fetch and three HTTP probes.
 * onPostExecute dismisses the progress dialog and shows the report, which AsyncTask lets it read
 * only after the background work ends.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Locale;

import okhttp3.Request;
import okhttp3.Response;

public class NetworkDiagnosticTask extends AsyncTask<Void, Integer, Boolean> {
    public MaterialDialog progressDialog;
    public StringBuilder report = new StringBuilder();
    public Context context;
    public String userId;
    public String deviceId;

    public NetworkDiagnosticTask(Context context, String userId, String deviceId) {
        this.context = context;
        this.userId = userId;
        this.deviceId = deviceId;
    }

    public final void appendHostInfo() {
        report.append(ApiUrls.getServerUrl());
        report.append("\n");
        // The base URL is printed only when it differs from the server URL, so a setup with a
        // single host gives one line.
        if (!ApiUrls.getServerUrl().equals(ApiUrls.getBaseUrl())) {
            report.append(ApiUrls.getBaseUrl());
            report.append("\n");
        }
    }

    public final void appendActiveInfo() {
        // Without both a user id and a device id, the activation check is skipped and the report
        // has no Active line.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(deviceId)) {
            return;
        }
        String url = ApiUrls.getMobileUrl();
        UserInfo ui = AdCertManager.certify(context, url, false);
        // NU means certify returned no user info and NNU means it returned some; the line also
        // records AdCertManager's last error code and the network type.
        report.append(String.format("Active: %s, %d, %s\n", ui == null ? "NU" : "NNU", AdCertManager.lastErrorCode, HttpClient.getNetworkType()));
    }

    public final void probeUrl(String url, String tag) {
        // A failed request leaves status 0 next to the exception message, for example "Host: 0,
        // <message>"; a success leaves msg empty.
        int statusCode = 0;
        String msg = "";
        try {
            Request r = new Request.Builder().url(url).get().build();
            Response resp = HttpClient.getClient().newCall(r).execute();
            statusCode = resp.code();
            resp.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            msg = ex.getMessage();
        }
        report.append(String.format(Locale.CHINA, "%s: %d, %s\n", tag, statusCode, msg));
    }

    public final void appendHomeInfo() {
        String url;
        if (MainApp.isMobile()) {
            url = ApiUrls.getMobileMenuVersionUrl();
        } else {
            url = ApiUrls.getSettopboxVersionUrl();
        }
        // A failed fetch or parse leaves result null, so the line reads NU instead of stopping the
        // task.
        CustomizedResult result = null;
        try {
            result = CustomizedResultParser.parse(HttpClient.getString(url));
        } catch (Exception e) {
            e.printStackTrace();
        }
        report.append(String.format("Home: %s, %s\n", result == null ? "NU" : "NNU", HttpClient.getNetworkType()));
    }

    @Override
    public Boolean doInBackground(Void... params) {
        try {
            appendHostInfo();
            publishProgress(10);
            appendActiveInfo();
            appendHomeInfo();
            // Progress values 10, 40 and 100 are only logged by onProgressUpdate; the
            // indeterminate dialog does not show them.
            probeUrl(ApiUrls.getBaseUrl(), "Host");
            publishProgress(40);
            probeUrl("https://www.baidu.com", "BD");
            probeUrl("https://www.google.com", "GL");
            publishProgress(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The result is always null; onPostExecute ignores it and shows whatever the report holds,
        // even after an exception.
        return null;
    }

    @Override
    public void onPostExecute(Boolean aBoolean) {
        try {
            // Any exception while cancelling or showing a dialog is printed and swallowed, so the
            // report may go unseen.
            progressDialog.cancel();
            new MaterialDialog.Builder(context)
                    .title(R.string.title_dialog_default)
                    .content(report.toString())
                    .positiveText(R.string.ok).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        if (values == null) {
            return;
        }
        Integer val = values[0];
        if (val == null) {
            return;
        }
        Log.d("NetworkDiagnosticTask", String.format("Progress: %d", val));
    }

    @Override
    public void onPreExecute() {
        progressDialog = new MaterialDialog.Builder(context)
                .progress(true, 100)
                .build();
        progressDialog.show();
    }
}
