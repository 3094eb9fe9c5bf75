/*
 * Runs a manual end-to-end test of EPG database updates while the EPG store is read concurrently.
 * buildTestCases supplies nine EpgUpdateTask.EpgTestCase entries, each pairing an integer result
 * code with a canned HttpResponse. They cover a malformed body, no response, a missing file, a
 * checksum mismatch, an empty body, three versions and a repeated version. runDatabaseTest starts
 * a background reader that polls FlatBufferEpgManager's record count, while the main looper runs
 * one EpgUpdateTask in test mode per case, fifteen seconds apart, so updates land while reads are
 * in flight.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

public class EpgDatabaseTest {

    public static final String TAG = "EpgFbsTest";

    /**
     * Returns a new array on each call; the four-argument cases also carry a version and a
     * checksum string matching the values in their response body.
     */
    public static EpgUpdateTask.EpgTestCase[] buildTestCases() {
        return new EpgUpdateTask.EpgTestCase[] {
                // Invalid JSON response.
                new EpgUpdateTask.EpgTestCase(-1003, new HttpResponse("{1}")),

                // No response.
                new EpgUpdateTask.EpgTestCase(-1010, null),

                // Database file that does not exist.
                new EpgUpdateTask.EpgTestCase(-1001, new HttpResponse("{\"code\":0,\"msg\":\"\",\"data\":{\"database_md5\":\"404\",\"database_url\":\"http://10.0.0.20/newlink/epg_flatbuffer/404.dat\",\"database_version\":\"1.1\"}}")),

                // MD5 checksum error.
                new EpgUpdateTask.EpgTestCase(-1040, new HttpResponse("{\"code\":0,\"msg\":\"\",\"data\":{\"database_md5\":\"wrong_md5\",\"database_url\":\"http://10.0.0.20/newlink/epg_flatbuffer/epg.fbs.dat\",\"database_version\":\"1.1\"}}")),

                // Empty server response.
                new EpgUpdateTask.EpgTestCase(-1002, new HttpResponse("")),

                // Valid database, version 1.0.
                new EpgUpdateTask.EpgTestCase(0, "1.0", "157f2ba8f37828be87c89f8470cb0d12", new HttpResponse("{\"code\":0,\"msg\":\"\",\"data\":{\"database_md5\":\"157f2ba8f37828be87c89f8470cb0d12\",\"database_url\":\"http://10.0.0.20/newlink/epg_flatbuffer/epg.fbs.dat\",\"database_version\":\"1.0\"}}")),

                // Valid database, version 1.2.
                new EpgUpdateTask.EpgTestCase(0, "1.2", "A13AB7F176D816867D2CB6FBA6ECD200", new HttpResponse("{\"code\":0,\"msg\":\"\",\"data\":{\"database_md5\":\"A13AB7F176D816867D2CB6FBA6ECD200\",\"database_url\":\"http://10.0.0.20/newlink/epg_flatbuffer/epg.fbs2.dat\",\"database_version\":\"1.2\"}}")),

                // Valid database, version 1.3.
                new EpgUpdateTask.EpgTestCase(0, "1.3", "685cd1d468fe8347ea222c96a3ec7dc6", new HttpResponse("{\"code\":0,\"msg\":\"\",\"data\":{\"database_md5\":\"685cd1d468fe8347ea222c96a3ec7dc6\",\"database_url\":\"http://10.0.0.20/newlink/epg_flatbuffer/epg.latest.dat\",\"database_version\":\"1.3\"}}")),

                // Same version 1.3 again.
                new EpgUpdateTask.EpgTestCase(0, "1.3", "685cd1d468fe8347ea222c96a3ec7dc6", new HttpResponse("{\"code\":0,\"msg\":\"\",\"data\":{\"database_md5\":\"685cd1d468fe8347ea222c96a3ec7dc6\",\"database_url\":\"http://10.0.0.20/newlink/epg_flatbuffer/epg.latest.dat\",\"database_version\":\"1.3\"}}")),
        };
    }

    public static EpgUpdateTask.EpgTestCase[] getTestCases() {
        return buildTestCases();
    }

    public static void runDatabaseTest(Context context) {
        // Simulate reading EPG data from a background thread.
        new AsyncTask<Void, Integer, Boolean>() {
            @Override
            public Boolean doInBackground(Void... params) {
                // Loops 1500 times with a 50 ms sleep, so reading lasts at least 75 s, and logs
                // the record count at most once per 2000 ms.
                long logTS = System.currentTimeMillis();
                FlatBufferEpgManager epgManager = FlatBufferEpgManager.getInstance();
                int loopCount = 1500;
                int logInterval = 2000;

                for (int i = 0; i < loopCount; i++) {
                    long ts = System.currentTimeMillis();
                    if (ts - logTS >= logInterval) {
                        logTS = ts;
                        Log.d(TAG, "record count " + epgManager.getRecordCount()
                                + ", log print interval: " + logInterval);
                    }

                    SystemClock.sleep(50);
                }

                return null;
            }
        }.executeOnExecutor(MainApp.backgroundExecutor);

        // Run one test case every 15 seconds.
        Handler handler = new Handler(Looper.getMainLooper());
        // The first case runs immediately, and the same Runnable reposts itself, so its index
        // field carries progress between runs: cases 0 to 8 start at 0 s through 120 s, and the
        // run at 135 s logs completion and stops reposting.
        handler.post(new Runnable() {

            public int index = 0;

            @Override
            public void run() {
                EpgUpdateTask.EpgTestCase[] testCases = buildTestCases();
                if (index >= testCases.length) {
                    // finished.
                    Log.e(TAG, "test finished");
                    return;
                }

                // Switch to a new test case.
                EpgUpdateTask.EpgTestCase testCase = testCases[index];
                EpgUpdateTask epgUpdateTask = new EpgUpdateTask();
                // testMode and testCase are set before executeOnExecutor because the task may
                // start on the background executor as soon as it is submitted.
                epgUpdateTask.testMode = true;
                epgUpdateTask.testCase = testCase;
                epgUpdateTask.executeOnExecutor(MainApp.backgroundExecutor);

                index++;
                handler.postDelayed(this, 15 * 1000);
            }
        });
    }
}
