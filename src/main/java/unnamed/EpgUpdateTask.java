/*
 * Downloads programme-guide data in the background, loads it into local storage, and reports
 * progress through local broadcasts. doInBackground takes one of two paths, chosen by
 * MainApp.epgStorageType. For flat-buffer or SQLite storage, updateDatabase compares the server's
 * version and checksum with those saved in PrefsStore, then fetches a file through downloadFile
 * and imports it. For any other storage type, an update timestamp is compared, and downloadEpg
 * decrypts, parses and inserts items in batches. Failures are recorded in errorCode, which
 * logTestResult checks against an EpgTestCase when runStressTest drives tasks in test mode.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.HttpSrv.MediaEncHelper;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.persistent.EpgItemInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.util.JsonReader;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.io.FileUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class EpgUpdateTask extends AsyncTask<Void, Integer, Boolean> {
    /**
     * Runs update tasks one at a time, in the order they are submitted.
     */
    public static final ExecutorService EXECUTOR =
            Executors.newSingleThreadExecutor(new NamedThreadFactory("Epg"));

    public static final String TAG = "EpgUpdateTask";
    /**
     * Progress and error broadcasts share this action; receivers tell them apart by whether
     * PROGRESS_KEY or ERROR_KEY is present.
     */
    public static final String ACTION_EPG_UPDATE = EpgUpdateTask.class.getName() + ".ACTION_EPG_UPDATE_EVENT";
    public static final String PROGRESS_KEY = "progress";
    public static final String ERROR_KEY = "error";
    /**
     * Set and cleared by doInBackground on the worker thread; volatile so isRunning on other
     * threads sees the latest value.
     */
    public static volatile boolean running;

    public static final String SCHEMA_MD5_KEY = "schema_md5";
    public static final String LAST_UPDATE_TIME_KEY = "last_update_time";
    public static final String LAST_UPDATE_LANGUAGE_KEY = "last_update_language";
    public static final String DATABASE_VERSION_KEY = "database_version";
    public static final String DATABASE_MD5_KEY = "database_md5";

    /**
     * Both the server's update_date and the saved last update time must use this pattern, or the
     * comparison in doInBackground throws ParseException.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * 0 means no error. Otherwise it holds a negative code from this class's checks, the HTTP code
     * of a failed response, or a value from HttpClient.getErrorCode for an exception.
     */
    public int errorCode = 0;
    public EpgTestCase testCase;
    public boolean testMode = false;
    /**
     * Set only after new data has actually been stored, so onPostExecute rebuilds the cache only
     * then.
     */
    public boolean databaseUpdated = false;

    public static boolean isRunning() {
        return running;
    }

    public static String getLastUpdateTime() {
        return PrefsStore.getString(MainApp.getInstance(), LAST_UPDATE_TIME_KEY);
    }

    public static final void startUpdate() {
        EpgUpdateTask task = new EpgUpdateTask();
        task.executeOnExecutor(EXECUTOR);
    }

    /**
     * Runs two things at once. A background loop runs 1500 iterations about 50 ms apart, reading
     * the database record count and logging it at most every 2 s. A main-thread runnable starts a
     * test-mode update task for the next test case every 15 s until all cases have run.
     */
    public static void runStressTest(final Context context) {
        new AsyncTask<Void, Integer, Boolean>() {
            @Override
            public Boolean doInBackground(Void... voids) {
                long lastPrint = System.currentTimeMillis();
                final long printInterval = 2000;
                for (int i = 0; i < 1500; i++) {
                    EpgDatabase db = EpgDatabase.getInstance(context);
                    long now = System.currentTimeMillis();
                    if (now - lastPrint >= printInterval) {
                        Log.d(TAG, "record count " + db.getRecordCount() + ", log print interval: " + printInterval);
                        lastPrint = now;
                    }
                    SystemClock.sleep(50);
                }
                return null;
            }
        }.executeOnExecutor(MainApp.backgroundExecutor);

        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            // Kept as a field of the runnable so the position survives each postDelayed re-post of
            // the same instance.
            public int index = 0;

            @Override
            public void run() {
                EpgTestCase[] cases = getTestCases();
                if (index >= cases.length) {
                    Log.e(TAG, "test finished");
                    return;
                }
                EpgTestCase testCase = cases[index];
                EpgUpdateTask task = new EpgUpdateTask();
                task.setTestMode(true);
                task.setTestCase(testCase);
                task.executeOnExecutor(EXECUTOR);
                index++;
                // Tasks start 15 s apart; if one is still working, the next waits in EXECUTOR's
                // queue.
                long interval = 15000L;
                handler.postDelayed(this, interval);
            }
        });
    }

    public static EpgTestCase[] getTestCases() {
        return createTestCases();
    }

    /**
     * Each case pairs the errorCode the run is expected to end with and a canned response, which
     * only updateDatabase uses. Cases expecting 0 also carry the version and checksum that
     * logTestResult compares with the saved preferences.
     */
    @NonNull
    public static EpgTestCase[] createTestCases() {
        // error case, response is null
        EpgTestCase case1 = new EpgTestCase(-1010, null);

        // error case, json decoding error
        HttpResponse respError = new HttpResponse("{1}");
        EpgTestCase case2 = new EpgTestCase(-1003, respError);

        // error case, file does not exist
        String json3 = "{\"code\":0,\"msg\":\"\",\"data\":{\"database_md5\":\"404\"," +
                "\"database_url\":\"http://10.0.0.20/v/db/404.db\",\"database_version\":\"1.1\"}}";
        HttpResponse respFileNotExist = new HttpResponse(json3);
        EpgTestCase case3 = new EpgTestCase(-1001, respFileNotExist);

        // error case, md5 does not match
        String json4 = "{\"code\":0,\"msg\":\"\",\"data\":{\"database_md5\":\"wrong_md5\"," +
                "\"database_url\":\"http://10.0.0.20/v/db/DataBase2.db\",\"database_version\":\"1.1\"}}";
        HttpResponse respDownloadFailed = new HttpResponse(json4);
        EpgTestCase case4 = new EpgTestCase(-1040, respDownloadFailed);

        // error case, empty response
        HttpResponse respEmpty = new HttpResponse("");
        EpgTestCase case5 = new EpgTestCase(-1002, respEmpty);

        // test normally
        String json7 = "{\"code\":0,\"msg\":\"\",\"data\":{\"database_md5\":\"BBAF6E69960791FD99296648E707AF24\"," +
                "\"database_url\":\"http://10.0.0.20/v/db/DataBase.db\",\"database_version\":\"1.0\"}}";
        HttpResponse respNormal1 = new HttpResponse(json7);
        EpgTestCase case7 = new EpgTestCase(0, "1.0", "BBAF6E69960791FD99296648E707AF24", respNormal1);

        String json8 = "{\"code\":0,\"msg\":\"\",\"data\":{\"database_md5\":\"2E33700739861A677868227AA16B3968\",\"database_url\":\"http://10.0.0.20/v/db/DataBase3.db\",\"database_version\":\"1.2\"}}";
        HttpResponse respNormal2 = new HttpResponse(json8);
        EpgTestCase case8 = new EpgTestCase(0, "1.2", "e8e964c55ca63db9f7ca34053d3b066a", respNormal2);

        return new EpgTestCase[]{
                case2, case1, case3, case4, case5, case7, case8
        };
    }

    @Override
    public final Boolean doInBackground(Void... voids) {
        // Returns before the try, so this early exit neither clears the other task's running flag
        // nor changes errorCode.
        if (running) return false;

        running = true;
        DebugLog.logError("EpgUpdateTaskStart");
        try {
            publishProgress(1);

            // Only this path uses a test case's canned response; updateDatabase still sends its
            // own server request.
            if (MainApp.epgStorageType == StorageType.FLAT_BUFFER.intVal()
                    || MainApp.epgStorageType == StorageType.SQLITE.intVal()) {
                HttpResponse response = null;
                if (testMode && testCase != null) {
                    response = testCase.response;
                }
                return updateDatabase(response);
            }

            ArrayList<Pair<String, String>> params = new ArrayList<>();
            // Sends the same fixed schema checksum that updateDatabase sends.
            params.add(new Pair<>(SCHEMA_MD5_KEY, "969D3D56BF1DA26A427E86AE2BA725A0"));
            HttpResponse response = HttpClient.request(ApiUrls.getLiveProgrammeCheckUrl(), params);

            publishProgress(5);
            if (response == null) {
                errorCode = -1010;
                return false;
            }

            if (!response.isSuccess()) {
                errorCode = response.getCode();
                return false;
            }

            String content = response.getBody(null);
            if (TextUtils.isEmpty(content)) {
                errorCode = -1002;
                return false;
            }

            JSONObject data = new JSONObject(content);
            String updateTime = data.getString("update_date");
            String databaseUrl = data.getString("url");
            String lastUpdateTime = getLastUpdateTime();
            // With no saved time (first run) the download always happens. If the saved time equals
            // update_date, after() is false and the task returns true without downloading.
            if (!TextUtils.isEmpty(lastUpdateTime)) {
                Date lastTime = DATE_FORMAT.parse(lastUpdateTime);
                Date dataUpdateTime = DATE_FORMAT.parse(updateTime);
                if (!dataUpdateTime.after(lastTime)) {
                    return true;
                }
            }

            publishProgress(10);
            boolean success = downloadEpg(databaseUrl);
            publishProgress(80);
            // downloadEpg can return false without setting errorCode, so a failure here may still
            // report 0.
            if (!success) {
                return false;
            }
            databaseUpdated = true;

            // Saved only after a successful download, so a failed run retries on the next start.
            PrefsStore.putString(MainApp.getAppContext(), LAST_UPDATE_TIME_KEY, updateTime);
            PrefsStore.putString(MainApp.getAppContext(), LAST_UPDATE_LANGUAGE_KEY, String.valueOf(MainApp.getLanguageId()));
            return true;
        } catch (Exception e) {
            // Also receives the exceptions rethrown by updateDatabase, so its -1003 or -4001 is
            // replaced here by HttpClient's code.
            errorCode = HttpClient.getErrorCode(e);
            Log.e(TAG, "doInBackground exception");

        } finally {
            // Runs for every return inside the try as well, so progress always ends at 100 and
            // running is always cleared.
            publishProgress(100);
            DebugLog.logError("EpgUpdateTaskFinished");
            running = false;
        }
        return false;
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        if (values == null || values.length == 0 || values[0] == null) {
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setAction(ACTION_EPG_UPDATE);
            intent.putExtra(PROGRESS_KEY, values[0]);
            LocalBroadcastManager.getInstance(MainApp.getAppContext()).sendBroadcast(intent);
        } catch (Exception ignored) { }
    }

    @Override
    public final void onPostExecute(Boolean aBoolean) {
        // onResult runs first, then the cache rebuild, then test logging.
        onResult(aBoolean);
        if (MainApp.epgCacheEnabled && databaseUpdated) {
            EpgGlobalCache.getInstance(MainApp.getAppContext()).buildCacheAsync();
        }

        logTestResult(testMode, testCase, errorCode);
    }

    /**
     * Hook for subclasses, called on the main thread with doInBackground's result.
     */
    public void onResult(Boolean result) {}

    /**
     * Returns true when the saved version and checksum already match the server's. Otherwise it
     * downloads to new.dat in the external cache directory, checks the download's checksum, and
     * imports the file into the storage chosen by epgStorageType. It then checks the resulting
     * data file against the same checksum. Preferences are written only after both checks pass,
     * and the temporary file is deleted on every exit.
     */
    public final boolean updateDatabase(HttpResponse response) throws Exception {
        File localTmpFile = null;
        try {
            ArrayList<Pair<String, String>> params = new ArrayList<Pair<String, String>>();
            params.add(new Pair<String, String>(SCHEMA_MD5_KEY, "969D3D56BF1DA26A427E86AE2BA725A0"));
            // The request is sent even in test mode; its result is then used only outside test
            // mode.
            HttpResponse response2 = HttpClient.request(ApiUrls.getLiveProgrammeCheckUrl(), params);
            // in test mode the given response is checked instead of the server's
            if (!testMode) {
                response = response2;
            }

            if (response == null) {
                errorCode = -1010;
                return false;
            }

            if (!response.isSuccess()) {
                errorCode = response.getCode();
                return false;
            }

            String content = response.getBody(null);
            if (TextUtils.isEmpty(content)) {
                errorCode = -1002;
                return false;
            }

            JSONObject data = new JSONObject(content);
            String databaseMd5 = data.getString("fbdt_md5");
            String databaseUrl = data.getString("fbdt_url");
            String databaseVersion = data.getString("fbdt_version");

            String localVersion = PrefsStore.getString(MainApp.getInstance(), DATABASE_VERSION_KEY);
            String localMd5 = PrefsStore.getString(MainApp.getAppContext(), DATABASE_MD5_KEY);
            // Both values must match; the checksum comparison ignores case.
            if (databaseVersion.equals(localVersion) && databaseMd5.equalsIgnoreCase(localMd5)) {
                if (testMode) {
                    Log.d(TAG, "no update fbs mode");
                }
                return true;
            }

            File dir = MainApp.getAppContext().getExternalCacheDir();
            File tmpFile = new File(dir.getAbsolutePath() + File.separator + "new.dat");
            localTmpFile = tmpFile;
            // downloadFile sets errorCode itself when it fails.
            boolean downloaded = downloadFile(databaseUrl, tmpFile, databaseMd5);
            if (!downloaded) {
                return false;
            }

            String dbPath = null;
            int result;
            int storageType = MainApp.epgStorageType;
            // epgStorageType is read again here, so the -1008 branch is reached only if it changed
            // after doInBackground's check.
            if (storageType == StorageType.FLAT_BUFFER.intVal()) {
                result = FlatBufferEpgManager.getInstance().importFile(
                        tmpFile.getAbsolutePath());
                dbPath = FlatBufferEpgManager.getInstance().getDataFilePath();
            } else if (storageType == StorageType.SQLITE.intVal()) {
                EpgDatabase epgDb = EpgDatabase.getInstance(MainApp.getAppContext());
                result = epgDb.importFile(tmpFile.getAbsolutePath());
                dbPath = epgDb.getDbFilePath();
            } else {
                errorCode = -1008;
                return false;
            }

            // A nonzero import result is passed on unchanged as errorCode.
            if (result != 0) {
                errorCode = result;
                return false;
            }

            String dbMd5 = Md5Util.fileMd5(new File(dbPath));
            // The same server checksum was already checked on the download, so this passes only
            // when the imported data file has identical content.
            if (!dbMd5.equalsIgnoreCase(databaseMd5)) {
                errorCode = -1040;
                return false;
            }

            databaseUpdated = true;
            PrefsStore.putString(MainApp.getAppContext(), DATABASE_VERSION_KEY, databaseVersion);
            PrefsStore.putString(MainApp.getAppContext(), DATABASE_MD5_KEY, databaseMd5);
            return true;

        } catch (final JSONException e) {
            errorCode = -1003;
            throw e;
        } catch (Exception e) {
            // Both catch blocks rethrow, and doInBackground's catch then overwrites the code set
            // here.
            int errorCode = -4001;
            this.errorCode = errorCode;
            throw e;
        } finally {
            // deleteQuietly accepts null, which it receives when the method returned before the
            // path was chosen.
            FileUtils.deleteQuietly(localTmpFile);
        }
    }

    /**
     * Returns false with errorCode -1001 when no stream opens, -1031 when a stale file cannot be
     * deleted, and -1040 when the checksum differs. Deleting the file afterwards is left to the
     * caller.
     */
    public final boolean downloadFile(String url, File tmpFile, String fileMd5) throws Exception {
        int ret;
        InputStream is = null;
        try {
            is = HttpClient.openStream(ColorPresets.resolve(url), null);
            if (is == null) {
                ret = -1001;
                errorCode = ret;
                return false;
            }

            if (tmpFile.exists()) {
                boolean success = tmpFile.delete();
                if (!success) {
                    ret = -1031;
                    errorCode = ret;
                    return false;
                }
            }

            FileUtils.copyInputStreamToFile(is, tmpFile);
            if (!Md5Util.fileMd5(tmpFile).equalsIgnoreCase(fileMd5)) {
                ret = -1040;
                errorCode = ret;
                return false;
            }
        } finally {
            // Closes the stream on every exit, including the failure returns above.
            if (is != null)
                is.close();
        }
        return true;
    }

    /**
     * Saves the stream to tmp_efk.dat in the files directory, then returns false without setting
     * errorCode if EpgDao's active mode is not the required one. Each line of the file is
     * decrypted separately, cleaned, and appended into one JSON text. Items from its "data" array
     * are then inserted in batches. The temporary file is deleted in finally.
     */
    public final boolean downloadEpg(String url) throws Exception {
        InputStream is = null;
        File tmpFile = null;

        try {
            is = HttpClient.openStream(ColorPresets.resolve(url), null);
            if (is == null) {
                return false;
            }
            tmpFile = new File(MainApp.getInstance().getFilesDir().getAbsolutePath()
                    + File.separator + "tmp_efk.dat");
            FileUtils.copyInputStreamToFile(is, tmpFile);

            if (EpgDao.getActiveMode() != EpgDao.getRequiredMode()) {
                return false;
            }

            final String filePath = MainApp.getAppContext().getFilesDir().getAbsolutePath()
                    + File.separator + "tmp_efk.dat";
            BufferedReader br = new BufferedReader(new FileReader(filePath));
            String line;
            StringBuffer readData = new StringBuffer();
            while ((line = br.readLine()) != null) {
                String temp = MediaEncHelper.get(MainApp.getAppContext()).decryptPro(line);
                // Removes the text from index 2 up to and including the character after the first
                // comma, wherever it occurs. For {"a":1,"data":[...]} the first comma is at 6,
                // substring(2, 8) is a":1," and the result is {"data":[...]}. A line without a
                // comma throws, which ends the whole update.
                String schemaVersion = temp.substring(2, temp.indexOf(",") + 2);
                temp = temp.replace(schemaVersion, "");
                if (temp.contains(",\"msg\":\"success\"")) {
                    temp = temp.replace(",\"msg\":\"success\"", "");
                }
                readData.append(temp);
            }

            final String content = readData.toString();
            final ArrayList<EpgItemInfo> tempItems = new ArrayList<>();
            final JsonReader jsonReader = new JsonReader(new StringReader(content));
            jsonReader.setLenient(true);
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String key = jsonReader.nextName();
                if (!"data".equals(key)) {
                    jsonReader.skipValue();
                    continue;
                }

                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    // Every array element must be an object; parseEpgItem reads its fields and a
                    // failing endObject is only printed, so the loop goes on.
                    jsonReader.beginObject();
                    EpgItemInfo item = parseEpgItem(jsonReader);
                    if (item != null) {
                        tempItems.add(item);
                    }

                    // The list is cleared and reused after each insert. For example, 1250 items
                    // give inserts of 500 and 500 here, with a 150 ms pause after each, and 250
                    // after the loop.
                    int insertSize = 500;
                    if (tempItems.size() >= insertSize) {
                        EpgDao.insertItems(tempItems);
                        tempItems.clear();
                        SystemClock.sleep(150);
                    }

                    try {
                        jsonReader.endObject();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                jsonReader.endArray();
            }
            jsonReader.endObject();
            if (tempItems.size() > 0) {
                EpgDao.insertItems(tempItems);
                tempItems.clear();
            }
            return true;
        } finally {
            if (tmpFile != null) {
                tmpFile.delete();
            }
        }
    }

    /**
     * Reads every value with nextString, which also accepts numbers; unknown keys are read and
     * ignored. Any exception, such as a value that is an object, array, boolean or null, makes it
     * return null, so the caller skips the item.
     */
    public final EpgItemInfo parseEpgItem(JsonReader jsonReader) throws Exception {
        EpgItemInfo info = new EpgItemInfo();
        try {
            while (jsonReader.hasNext()) {
                final String key = jsonReader.nextName();
                final String value = jsonReader.nextString();
                if ("id".equals(key)) {
                    info.setInfoId(value);
                } else if ("cid".equals(key)) {
                    info.setChannelId(value);
                } else if ("date".equals(key)) {
                    info.setPlayDate(value);
                } else if ("time".equals(key)) {
                    info.setPlayTime(value);
                } else if ("name".equals(key)) {
                    String name = urlDecode(value);
                    // When enabled, HTML markup in the decoded name is reduced to plain text.
                    if (MainApp.htmlProgramNames) {
                        info.setProgramName(Html.fromHtml(name).toString());
                    } else {
                        info.setProgramName(name);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return info;
    }

    /**
     * Decodes %xx escapes and turns '+' into a space; if decoding throws, for example on a
     * malformed escape, the raw value is returned.
     */
    public final String urlDecode(String value) {
        String decoded;
        try {
            decoded = URLDecoder.decode(value, "UTF-8");
        } catch (Throwable t) {
            decoded = value;
        }
        return decoded;
    }

    /**
     * Sends ERROR_KEY only for a nonzero errorCode; any broadcast failure is swallowed.
     */
    public final void sendErrorBroadcast() {
        if (errorCode == 0) {
            return;
        }

        try {
            Intent intent = new Intent();
            intent.setAction(ACTION_EPG_UPDATE);
            intent.putExtra(ERROR_KEY, errorCode);
            LocalBroadcastManager.getInstance(MainApp.getAppContext()).sendBroadcast(intent);
        } catch (Exception ignored) { }
    }

    /**
     * Does nothing outside test mode. For cases expecting 0, it also logs whether the saved
     * version and checksum equal the case's, with the checksum compared ignoring case; it then
     * logs whether errorCode matched the expected code.
     */
    public static void logTestResult(boolean testMode, EpgTestCase testCase, int errorCode) {
        if (!testMode || testCase == null) {
            return;
        }

        if (testCase.code == 0) {
            String version = PrefsStore.getString(MainApp.getInstance(), DATABASE_VERSION_KEY);
            String md5 = PrefsStore.getString(MainApp.getAppContext(), DATABASE_MD5_KEY);
            if (version.equals(testCase.version) && md5.equalsIgnoreCase(testCase.md5)) {
                Log.d(TAG, "version md5 matched " + testCase.version + " " + testCase.md5);
            } else {
                String log = "version md5 matched NOT: %s %s, got: %s %s";
                log = String.format(Locale.CHINA, log, testCase.version, testCase.md5,
                        version, md5);
                Log.e(TAG, log);
            }
        }

        boolean testSuccess = testCase.code == errorCode;

        // %5d pads to five characters, the width of codes such as -1010.
        String log = "Test %s, expect %5d,got %5d";
        log = String.format(Locale.CHINA, log, testSuccess ? "succ" : "FAIL", testCase.code, errorCode);

        if (testSuccess) {
            Log.d(TAG, log);
        } else {
            Log.e(TAG, log);
        }
    }

    /**
     * version and md5 stay null unless the four-argument constructor is used; they are read only
     * when code is 0.
     */
    public final static class EpgTestCase {
        public HttpResponse response;
        public int code;

        public String version;
        public String md5;

        public EpgTestCase(int code, HttpResponse response) {
            this.code = code;
            this.response = response;
        }

        public EpgTestCase(int expectedErrorCode, String version, String md5, HttpResponse response) {
            this.code = expectedErrorCode;
            this.version = version;
            this.md5 = md5;
            this.response = response;
        }
    }

    public EpgTestCase getTestCase() {
        return testCase;
    }

    /**
     * Must be called before the task is executed, since doInBackground reads testCase and testMode
     * on the worker thread.
     */
    public void setTestCase(EpgTestCase testCase) {
        this.testCase = testCase;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }
}
