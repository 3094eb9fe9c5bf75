/*
 * Drives BaseActivity's two timers by moving the Robolectric main-looper clock: the auto-shutdown
 * countdown, set from the stored hours setting, and the digit buffer that reports each remote
 * digit and later confirms the number. Time moves only when idle is called, so each assertion is
 * taken at an exact virtual moment. The shutdown test also reads a log written by an outside
 * script, which runs on real time rather than looper time, so it polls that log.
 */
package android.media.ViviTV.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LocalSettings;
import unnamed.PrefsStore;

/** What every screen does with the remote's keys and with a device left alone. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Runs every main-looper task that falls due within d and moves the clock forward by d; timers
     * the activity posts fire only through this.
     */
    private static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    @Test
    public void anHourWithoutKeysCountsDownAndPowersOffThroughTheRebootStandIn() throws Exception {
        // BaseActivity runs "reboot -p": only the stand-in in stubs/bin may answer it
        String firstOnPath = System.getenv("PATH").split(File.pathSeparator)[0];
        // The actual first PATH entry is the failure message, so a failing run shows which
        // directory would answer "reboot -p" instead of stubs/bin.
        assertTrue(firstOnPath, firstOnPath.endsWith("stubs" + File.separator + "bin"));
        String logName = System.getenv("REBOOT_LOG");
        String tmp = System.getenv("TMPDIR") != null ? System.getenv("TMPDIR") : "/tmp";
        File log = new File(logName != null ? logName : tmp + "/reboot-stand-in.log");
        // Only bytes written after this offset count, so a "reboot -p" line from an earlier run
        // cannot pass the check; length() is 0 while the file does not exist.
        long before = log.length();

        // The hours setting is written with the synchronous commit before the activity is built,
        // so it is already in place when the activity reads it.
        PrefsStore.getPrefs(RuntimeEnvironment.getApplication()).edit()
                .putInt(LocalSettings.KEY_AUTO_SHUTDOWN_HOURS, 1).commit();
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // A key release marks the start of the idle hour that the following idles measure.
        activity.onKeyUp(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN));

        idle(Duration.ofMinutes(59));
        // At 59 minutes no shutdown dialog has been created, so the field is still null; one more
        // minute reaches the full hour.
        assertNull(activity.shutdownDialog);
        idle(Duration.ofMinutes(1));
        assertTrue(activity.shutdownDialog.isShowing());
        // Sixty-one more seconds take the countdown past its end, after which the activity runs
        // the power-off command.
        idle(Duration.ofSeconds(61));

        String written = "";
        // The script runs as a separate process in real time, which the looper clock does not
        // cover, so the log is polled up to 50 times at 100 ms, about five seconds in all.
        for (int i = 0; i < 50 && !written.contains("reboot -p"); i++) {
            Thread.sleep(100);
            byte[] all = log.exists() ? Files.readAllBytes(log.toPath()) : new byte[0];
            // Decodes only the bytes after before; if the log is now shorter than before, the
            // offset becomes the file length and the count becomes 0, giving an empty string
            // instead of an out-of-range read.
            written = new String(all, (int) Math.min(before, all.length), (int) Math.max(0, all.length - before), StandardCharsets.UTF_8);
        }
        assertTrue(written.contains("reboot -p"));
        // The activity also leaves a boolean under SHTDWN in the same preferences.
        assertTrue(PrefsStore.getPrefs(activity).getBoolean("SHTDWN", false));
    }

    @Test
    public void digitsAreConfirmedTwoSecondsAfterTheLastOneAndStopAtFive() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        final List<String> heard = new ArrayList<>();
        activity.setInputListener(new BaseActivity.NumberInputListener() {
            @Override
            public void onNumberInput(int num) {
                heard.add("input " + num);
            }

            @Override
            public void onNumberConfirm(int num) {
                heard.add("confirm " + num);
            }
        });
        int[] keys = {KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_9,
                KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_1};
        // Keys are 1.5 s apart, under the two-second wait, so no confirm can come between them:
        // they land at 0, 1.5, 3.0, 4.5, 6.0 and 7.5 s.
        for (int i = 0; i < keys.length; i++) {
            activity.onKeyDown(keys[i], new KeyEvent(KeyEvent.ACTION_DOWN, keys[i]));
            if (i < keys.length - 1) {
                idle(Duration.ofMillis(1500));
            }
        }
        // The leading 0 is reported and then absorbed into 4, and the sixth key adds nothing, so
        // only the first five keys produce inputs.
        assertEquals("[input 0, input 4, input 42, input 429, input 4299]", heard.toString());
        // The fifth accepted key came at 6.0 s, so the confirm is due at 8.0 s; 500 ms after the
        // last key reaches that point only because the ignored sixth key did not restart the
        // two-second wait.
        idle(Duration.ofMillis(500));
        assertEquals("confirm 4299", heard.get(heard.size() - 1));
    }
}
