/*
 * Runs DownloadEngine end to end against a local StubServer, saving into a fresh temporary
 * directory for each test. engine() registers a callback that logs each event name and releases a
 * one-count latch on complete or pause. Each test starts a task, waits for the first of those two
 * events, then checks the task state, the saved file and the exact order of events. A successful
 * download runs prepare, start, complete, while a missing file runs error, then pause.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** DownloadEngine against the server stand-in: where a file lands and what a failure reports. */
@RunWith(RobolectricTestRunner.class)
public class DownloadEngineTest {

    private StubServer server;
    private File dir;
    /**
     * Synchronized because the callbacks fill it while the test thread waits on the latch.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    /**
     * A count of one lets whichever of complete or pause comes first end the wait. On failure it
     * is the pause that follows the error that releases it.
     */
    private final CountDownLatch ended = new CountDownLatch(1);

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        dir = Files.createTempDirectory("engine").toFile();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private DownloadEngine engine() {
        DownloadEngine engine = new DownloadEngine(RuntimeEnvironment.getApplication());
        // The directory path is given with a trailing separator because the saved file is expected
        // directly inside dir.
        engine.init(dir.getPath() + File.separator, 1, new DownloadCallback2() {
            public void onPrepare(long id) { events.add("prepare"); }
            public void onStart(long id) { events.add("start"); }
            public void onProgress(long id, double progress, long total) { }
            public void onComplete(long id) { events.add("complete"); ended.countDown(); }
            public void onError(long id) { events.add("error"); }
            public void onPause(long id) { events.add("pause"); ended.countDown(); }
            public void onCancel(long id) { events.add("cancel"); }
            public void onRemove(long id) { events.add("remove"); }
        });
        return engine;
    }

    @Test
    public void fileIsSavedUnderItsNameWithTheAddressesExtension() throws Exception {
        DownloadEngine engine = engine();
        // The name "com.demo.music" plus the ".apk" extension of the address gives the saved file
        // name checked below.
        int id = (int) engine.addTask("com.demo.music", server.baseUrl() + "pages/apps/com.demo.music.apk", 1, true, false);
        engine.startTask(id);
        assertTrue(ended.await(10, TimeUnit.SECONDS));
        assertEquals(DownloadEngine.STATE_COMPLETE, engine.getTask(id).state);
        // The expected bytes are read from the served file, relative to the working directory.
        byte[] served = Files.readAllBytes(new File("stubs/data/www/pages/apps/com.demo.music.apk").toPath());
        assertArrayEquals(served, Files.readAllBytes(new File(dir, "com.demo.music.apk").toPath()));
        assertEquals(java.util.Arrays.asList("prepare", "start", "complete"), events);
    }

    @Test
    public void missingFileEndsInErrorThenPauseAndLeavesNoFile() throws Exception {
        DownloadEngine engine = engine();
        int id = (int) engine.addTask("gone", server.baseUrl() + "pages/apps/gone.apk", 1, true, false);
        engine.startTask(id);
        assertTrue(ended.await(10, TimeUnit.SECONDS));
        assertEquals(DownloadEngine.STATE_FAILED, engine.getTask(id).state);
        assertEquals(java.util.Arrays.asList("prepare", "start", "error", "pause"), events);
        // Deleting the failed task with true must leave no file behind.
        engine.deleteTask(id, true);
        assertFalse(new File(dir, "gone.apk").exists());
    }
}
