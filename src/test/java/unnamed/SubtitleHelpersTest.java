/*
 * Checks on Robolectric that an SRT file in a temporary folder parses into linked cues with
 * millisecond times and tag-free text. It then checks that a cue is found for a given time and
 * that the time helpers convert both ways. Writing the cues with a shift must give a file that
 * parses back with every time moved by that shift.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** SRT parsing, cue lookup and shifted writing (SrtParser, SubtitleUtils). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubtitleHelpersTest {
    /**
     * Two cues: the first runs 1,500 to 3,000 ms and has italic tags over two lines; the second
     * starts at 1 min 2 s 3 ms, which is 62,003 ms.
     */
    private static final String SRT = "1\n00:00:01,500 --> 00:00:03,000\n<i>Hello</i>\nWorld\n\n"
            + "2\n00:01:02,003 --> 00:01:04,000\nSecond\n";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Each test passes its own name because TemporaryFolder.newFile throws when the file already
     * exists.
     */
    private File write(String name, String text) throws Exception {
        File file = tmp.newFile(name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void parsesCuesAndFindsTheOneForATime() throws Exception {
        ArrayList<SubtitleCue> cues = SrtParser.parseFile(write("a.srt", SRT).getPath(), false, true);

        assertEquals(2, cues.size());
        SubtitleCue first = cues.get(0);
        assertEquals(1, first.index);
        assertEquals(1500, first.startTime);
        assertEquals(3000, first.endTime);
        // The tags are stripped but the line break between the two text lines is kept.
        assertEquals("Hello\nWorld", first.text);
        assertEquals(62003, cues.get(1).startTime);
        assertEquals("Second", cues.get(1).text);
        // Parsing also links each cue to the one after it.
        assertSame(cues.get(1), first.next);

        // 2,000 ms lies inside the first cue. 10,000 ms falls after it ends (3,000) and before the
        // second starts (62,003), and the next cue is returned. 70,000 ms is past the last end
        // (64,000), so null comes back.
        assertSame(first, SubtitleUtils.findCue(cues, 2000));
        assertSame(cues.get(1), SubtitleUtils.findCue(cues, 10000));
        assertNull(SubtitleUtils.findCue(cues, 70000));
        // 3,723,004 ms is 3,600,000 (1 h) + 120,000 (2 min) + 3,000 (3 s) + 4 ms.
        assertEquals("01:02:03,004", SubtitleUtils.formatTime(3723004));
        assertEquals(3723004, SubtitleUtils.parseTime("01:02:03,004"));
    }

    @Test
    public void writesShiftedCuesThatParseBack() throws Exception {
        ArrayList<SubtitleCue> cues = SrtParser.parse(write("b.srt", SRT).getPath());
        File out = new File(tmp.getRoot(), "shifted.srt");

        // A zero shift is expected to report false; only the 1,000 ms shift reports a write.
        assertFalse(SubtitleUtils.writeSrt(cues, 0, out));
        assertTrue(SubtitleUtils.writeSrt(cues, 1000, out));

        ArrayList<SubtitleCue> shifted = SrtParser.parse(out.getPath());
        assertEquals(2, shifted.size());
        // Each time moves by 1,000 ms: 1,500→2,500, 3,000→4,000 and 62,003→63,003. The text comes
        // back the same because the tags were already gone before writing.
        assertEquals(2500, shifted.get(0).startTime);
        assertEquals(4000, shifted.get(0).endTime);
        assertEquals(63003, shifted.get(1).startTime);
        assertEquals("Hello\nWorld", shifted.get(0).text);
    }
}
