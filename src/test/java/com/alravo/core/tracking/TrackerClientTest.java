/*
 * Starts a StubServer as the tracker, builds a TrackerClient that announces to it, and swaps the
 * client's Timer for a HeldTimer, so retries are recorded instead of run. Refusals reach the test
 * through the EngineExceptionEmitter's handler on the main looper, which appends each
 * EngineException to a list. The system property "stubs.p2p.refuse" picks the refusal code the
 * stub answers with; each test sets it and tearDown clears it. announceRefused runs one announce
 * and pumps the looper until exactly one more refusal has arrived.
 */
package com.alravo.core.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.Message;

import com.alravo.core.p2p.P2pConfig;
import com.alravo.core.utils.EngineException;
import com.alravo.core.utils.EngineExceptionEmitter;
import com.alravo.core.utils.EngineExceptionHandler;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

import stubs.server.StubServer;

/** The tracker refusing an announce: with a code of 5000 or more the client announces again later. */
@RunWith(RobolectricTestRunner.class)
public class TrackerClientTest {

    /** Stands in the client's timer: keeps what the client schedules, for the test to run. */
    private static final class HeldTimer extends Timer {
        /**
         * Tasks and delays are kept in parallel lists: index i of one matches index i of the
         * other.
         */
        final List<TimerTask> tasks = new CopyOnWriteArrayList<>();
        final List<Long> delays = new CopyOnWriteArrayList<>();

        /**
         * Records the task instead of scheduling it, so nothing runs until the test calls the
         * task's run itself.
         */
        @Override
        public void schedule(TimerTask task, long delay) {
            tasks.add(task);
            delays.add(delay);
        }
    }

    private final List<EngineException> refusals = new CopyOnWriteArrayList<>();
    private final HeldTimer timer = new HeldTimer();
    private StubServer tracker;
    private TrackerClient client;

    @Before
    public void setUp() throws Exception {
        tracker = StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Gives the package a signing certificate in its package info, for the client to read.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{0x30, 0x03, 0x02, 0x01, 0x01})};
        // A static field, so it is set before the client is built.
        TrackerClient.appContext = app;
        // The errors the SDK hands the app, on the main looper.
        ((EngineExceptionEmitter) EngineExceptionEmitter.factory.getValue()).emitter =
                new EngineExceptionHandler(Looper.getMainLooper(), 1) {
                    @Override
                    public void handleMessage(Message msg) {
                        refusals.add((EngineException) msg.obj);
                    }
                };
        P2pConfig config = new P2pConfig.Builder().announce(tracker.baseUrl() + "p2p").build();
        client = new TrackerClient("test-token", "ch1", config, null, "unknown", StreamingType.HLS, false, true);
        // The client's own timer is cancelled before it is replaced, which ends that timer's
        // thread; from then on the HeldTimer receives every schedule call.
        Field field = TrackerClient.class.getField("timer");
        field.setAccessible(true);
        ((Timer) field.get(client)).cancel();
        field.set(client, timer);
    }

    @After
    public void tearDown() {
        // Cleared so that a refusal code does not carry over into other tests in the same JVM.
        System.clearProperty("stubs.p2p.refuse");
        ((EngineExceptionEmitter) EngineExceptionEmitter.factory.getValue()).emitter = null;
        client.destroy();
        tracker.stop();
    }

    /** Announces and runs the main looper until the tracker's refusal has reached the app. */
    private void announceRefused(Runnable announce) {
        // Counting from the current size lets a test call this helper more than once.
        int before = refusals.size();
        announce.run();
        ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
        // Waits at most 50 rounds of a 200 ms poll, about ten seconds; each idle runs the messages
        // that have arrived, including the handler's refusal.
        for (int i = 0; i < 50 && refusals.size() == before; i++) {
            looper.poll(200);
            looper.idle();
        }
        // Exactly one refusal per announce, no more.
        assertEquals(before + 1, refusals.size());
    }

    @Test
    public void aServerSideRefusalIsAnnouncedAgainHalfAMinuteToAMinuteLater() {
        System.setProperty("stubs.p2p.refuse", "5003");
        announceRefused(client::requestChannel);
        assertEquals(1, timer.tasks.size());
        long delay = timer.delays.get(0);
        // The delay must lie between 30000 and 60000 ms; on failure the value itself becomes the
        // assert message.
        assertTrue(String.valueOf(delay), delay >= 30000L && delay <= 60000L);

        // The retry announces to the tracker again, and is refused again.
        announceRefused(timer.tasks.get(0)::run);
        // Running the held task announces again, gets 5003 again, and schedules a second retry.
        assertEquals(2, timer.tasks.size());
    }

    @Test
    public void aRefusalBelow5000IsNotRetried() {
        System.setProperty("stubs.p2p.refuse", "4001");
        announceRefused(client::requestChannel);
        // 4001 is below 5000: the refusal reaches the app with this message, but no retry is
        // scheduled.
        assertEquals("announce refused, code 4001", refusals.get(0).getMessage());
        assertEquals(0, timer.tasks.size());
    }
}
