/*
 * Builds a diagnostic report in the background and uploads it. onPreExecute picks a fresh text
 * file, and doInBackground fills it with logcat output, the color presets, the exception's stack
 * trace, the extras, the signature and a developer-options flag, then appends the newest file from
 * the app's log directory. When the shared static token is empty it logs in first, then uploads
 * the file as multipart form data and clears the token if the upload fails, so the next report
 * logs in again. onPostExecute and onCancelled both delete the file, and onPostExecute also shows
 * a success or error toast.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.utils.AppUtils;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.io.FileUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportUploader extends AsyncTask<Void, Integer, Boolean> {
    public File reportFile;
    public Exception exception;
    /**
     * setExtras replaces the whole map; a null map leaves the extras section out of the report.
     */
    public HashMap<String, String> extras = new HashMap<>();
    public String logcat;
    /**
     * Short failure code that the toast shows after the "ReportError:" prefix.
     */
    public String errorMessage;
    /**
     * Shared by every instance; an empty value means a login must happen before the upload.
     */
    public static String token = "";
    public static final String TAG = "bB";
    public static final String ERROR_PREFIX = "ReportError:";
    public OkHttpClient httpClient = new OkHttpClient();

    public final void deleteReportFile() {
        File file = this.reportFile;
        if (file != null && file.exists()) {
            try {
                this.reportFile.delete();
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Returns the most recently modified entry of the log directory, or null when it is empty or
     * cannot be listed, in which case appendFile adds nothing.
     */
    public final File findNewestFile() {
        File file = new File(MainApp.getInstance().getLogDir());
        File file2 = null;
        File[] listFiles = file.listFiles();
        if (listFiles != null && listFiles.length > 0) {
            file2 = listFiles[0];
            for (int i = 0; i < listFiles.length; i++) {
                if (listFiles[i].lastModified() > file2.lastModified()) {
                    file2 = listFiles[i];
                }
            }
        }
        return file2;
    }

    /**
     * Puts "\n" after every line, so "a\r\nb" reads as "a\nb\n"; bytes are decoded with the
     * platform default charset.
     */
    public final String readStream(InputStream inputStream) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        while (true) {
            String readLine = bufferedReader.readLine();
            if (readLine == null) {
                return sb.toString();
            }
            sb.append(readLine);
            sb.append("\n");
        }
    }

    /**
     * Runs on its own thread; if reading throws, logcat keeps whatever value it held before.
     */
    public final void readLogcat(Process process) {
        try {
            this.logcat = this.readStream(process.getInputStream());
        } catch (Exception unused) {
        }
    }

    /**
     * Static entry point, where a null url leaves extras empty. It must be called on the main
     * thread, because executeOnExecutor runs onPreExecute on the calling thread before the
     * background work starts.
     */
    public static void report(String url, Exception cause) {
        HashMap<String, String> extras = new HashMap<>();
        if (url != null) {
            extras.put("url", url);
        }
        ReportUploader reporter = new ReportUploader();
        reporter.setException(cause);
        reporter.setExtras(extras);
        reporter.executeOnExecutor(MainApp.backgroundExecutor, new Void[0]);
    }

    @Override
    public Boolean doInBackground(Void... params) {
        try {
            // "logcat -d" dumps the buffer and exits. Its output is read fully on a helper thread
            // before waitFor, so the process cannot stall on a full output pipe.
            Process exec = Runtime.getRuntime().exec("logcat -d");
            Thread readerThread = new Thread(() -> this.readLogcat(exec), "RdLogcat");
            readerThread.start();
            readerThread.join();
            exec.waitFor();
            exec.destroy();
            // The report opens with the logcat text, followed by the color presets as JSON on
            // their own line.
            String report = this.logcat + String.format(Locale.CHINA, "\n%s\n", JSON.toJSONString(ColorPresets.getAll()));
            if (this.exception != null) {
                report = report + String.format(Locale.CHINA, "%s\n", ThrowableUtils.getFullStackTrace(this.exception));
            } else {
                report = report + "extraException NULL\n";
            }
            if (this.extras != null) {
                report = report + String.format(Locale.CHINA, "%s\n", JSON.toJSONString(this.extras));
            }
            String sign = AppUtils.getSignature();
            if (sign == null) {
                sign = "NONE";
            }
            report = report + String.format(Locale.CHINA, "sign:%s\n", sign);
            // Written as UTF-8, with the developer flag as the last line before the log file that
            // is appended next.
            FileUtils.writeStringToFile(this.reportFile, report + String.format(Locale.CHINA, "DoNotKeepActivitiesFlag:%d.\n", Integer.valueOf(DeveloperSettings.getDoNotKeepActivities(MainApp.getAppContext()))), "UTF-8");
            this.appendFile(this.findNewestFile(), this.reportFile);
            if (!this.reportFile.exists()) {
                this.errorMessage = "SaveFileError";
                return false;
            }
            // Only a missing cached token triggers a login, and each way the login can fail leaves
            // its own error code.
            if (TextUtils.isEmpty(token)) {
                String navigationUser = ConfigManager.getInstance().getUserName();
                String navigationPass = ConfigManager.getInstance().getPassword();
                if (TextUtils.isEmpty(navigationUser) || TextUtils.isEmpty(navigationPass)) {
                    this.errorMessage = "LoginInfoEmpty";
                    return false;
                }
                token = this.fetchToken(this.getLoginUrl(), navigationUser, navigationPass);
                if (token == null) {
                    this.errorMessage = "FetchInfoERROR";
                    return false;
                }
            }
            boolean upload = this.upload(this.getUploadUrl(), token, this.reportFile);
            if (!upload) {
                token = "";
                this.errorMessage = "UploadFailed";
            }
            return upload;
        } catch (Throwable t) {
            this.errorMessage = t.getMessage();
            t.printStackTrace();
            return false;
        }
    }

    public HashMap<String, String> getExtras() {
        return this.extras;
    }

    /**
     * Posts the username and password as a form and reads data.token from the JSON reply. A
     * non-2xx status, a missing field or a parse error prints the trace and returns null, while
     * Errors are rethrown after the response is closed.
     */
    public String fetchToken(String loginUrl, String userName, String password) throws IOException {
        FormBody requestBody = new FormBody.Builder(null).add("username", userName).add("password", password).build();
        Request request = new Request.Builder().url(loginUrl).post(requestBody).addHeader("Content-Type", "application/x-www-form-urlencoded").build();
        Response response = null;
        try {
            try {
                response = this.httpClient.newCall(request).execute();
                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected code " + response);
                }
                String jsonResponse = response.body().string();
                JSONObject jsonObject = new JSONObject(jsonResponse);
                String token = jsonObject.getJSONObject("data").getString("token");
                HttpClient.closeQuietly(response);
                return token;
            } catch (Exception ex) {
                ex.printStackTrace();
                HttpClient.closeQuietly(response);
                return null;
            }
        } catch (Throwable throwable) {
            HttpClient.closeQuietly(response);
            throw throwable;
        }
    }

    public final String getLoginUrl() {
        return ApiUrls.getBaseUrl() + "users/login";
    }

    @Override
    public void onPostExecute(Boolean success) {
        // The file is deleted before anything else, so it is removed whatever the outcome; a null
        // result shows no toast.
        deleteReportFile();
        if (success == null) {
            return;
        }
        ToastUtil toast = success ? ToastUtil.ofResource(MainApp.getInstance(), R.string.operation_succeed, 1) : ToastUtil.ofText(MainApp.getInstance(), "ReportError:" + (this.errorMessage != null ? this.errorMessage : "UnknownError"), 1);
        toast.show();
    }

    public final void setException(Exception e) {
        this.exception = e;
    }

    public void setExtras(HashMap<String, String> extras) {
        this.extras = extras;
    }

    /**
     * Sends the file as a single multipart part named "file", with an Authorization header of Unix
     * seconds and the token joined by "&&". Returns true only for a 2xx reply whose JSON has code
     * 200 and a data.url string; {"code":200,"data":{}} returns false because getString throws.
     * The response is closed in finally on every path.
     */
    public boolean upload(String uploadUrl, String token, File file) throws IOException, JSONException {
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", file.getName(), fileBody).build();
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
        Request request = new Request.Builder().url(uploadUrl).post(requestBody).addHeader("Authorization", timestamp + "&&" + token).addHeader("Content-Type", "multipart/form-data").build();
        Response response = null;
        try {
            response = this.httpClient.newCall(request).execute();
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            String jsonResponse = response.body().string();
            JSONObject jsonObject = new JSONObject(jsonResponse);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                String url = dataObject.getString("url");
                return true;
            }
            return false;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        } finally {
            HttpClient.closeQuietly(response);
        }
    }

    public final String getUploadUrl() {
        return ApiUrls.getBaseUrl() + "v1/book/upload";
    }

    @Override
    public void onCancelled() {
        deleteReportFile();
    }

    @Override
    public void onPreExecute() {
        // A random UUID name under the app's external files directory gives each report its own
        // file, and any stale file at that path is removed.
        this.reportFile = new File(MainApp.getInstance().getExternalFilesDir("").getAbsolutePath() + File.separator + UUID.randomUUID().toString() + ".txt");
        if (this.reportFile.exists()) {
            this.reportFile.delete();
        }
    }

    /**
     * Copies source's raw bytes onto the end of destination in 8192-byte chunks. A null argument
     * does nothing, and an I/O error stops quietly, possibly after part of the data was written.
     */
    public final void appendFile(File source, File destination) {
        if (source != null && destination != null) {
            FileInputStream inputStream = null;
            FileOutputStream outputStream = null;
            try {
                inputStream = new FileInputStream(source);
                outputStream = new FileOutputStream(destination, true);
                byte[] buffer = new byte[8192];
                while (true) {
                    int bytesRead = inputStream.read(buffer);
                    if (bytesRead > 0) {
                        outputStream.write(buffer, 0, bytesRead);
                    } else {
                        outputStream.flush();
                        return;
                    }
                }
            } catch (Exception e) {
                return;
            } finally {
                FileUtil.closeQuietly(inputStream);
                FileUtil.closeQuietly(outputStream);
            }
        }
    }

}
