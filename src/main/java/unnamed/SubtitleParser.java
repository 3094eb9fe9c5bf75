/*
 * Reads an SRT file line by line. A time line opens a cue, and the text lines after it are
 * gathered until a blank line closes the cue. Each closed cue is turned into a SubtitleEntry, with
 * both times converted to milliseconds. Entries are keyed 0, 1, 2 and so on, in the order they are
 * kept.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads an SRT subtitle file: numbered blocks of a time line "00:00:01,000 --> 00:00:02,500"
 * and the text lines under it, up to a blank line.
 */
public final class SubtitleParser {
    public static final String TAG = "SubtitleParser";
    /** The file's text encoding by number: 0 UTF-8, 1 GBK, 2 UTF-16. */
    public static final String[] ENCODINGS = {"UTF-8", "GBK", "UTF-16"};
    public static final Pattern TIME_LINE = Pattern.compile(
            "(\\d+):(\\d{1,2}):(\\d{1,2})[,.](\\d{1,3})\\s*-->\\s*(\\d+):(\\d{1,2}):(\\d{1,2})[,.](\\d{1,3})");

    /** The lines by their number in the file, in file order; null when the file cannot be read. */
    public static Map<Integer, SubtitleEntry> parse(File file, int encoding) {
        // An out-of-range encoding such as 5, or a negative one, falls back to UTF-8.
        String charset = encoding >= 0 && encoding < ENCODINGS.length ? ENCODINGS[encoding] : ENCODINGS[0];
        Map<Integer, SubtitleEntry> entries = new LinkedHashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), Charset.forName(charset)))) {
            String line;
            int number = 0;
            Matcher time = null;
            StringBuilder text = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                // Strips the byte order mark so it cannot block the first line from matching.
                line = line.replace("\uFEFF", "");
                Matcher matcher = TIME_LINE.matcher(line);
                if (matcher.find()) {
                    // Each line gets its own Matcher, so the one kept here still holds this time
                    // line's groups when the cue closes.
                    time = matcher;
                    text.setLength(0);
                } else if (line.trim().isEmpty()) {
                    // A cue with no text is dropped and uses no number, so keys count the cues
                    // that were kept, not the numbers written in the file.
                    if (time != null && text.length() > 0) {
                        entries.put(number++, entryOf(time, text.toString()));
                    }
                    time = null;
                    text.setLength(0);
                } else if (time != null) {
                    if (text.length() > 0) {
                        text.append('\n');
                    }
                    text.append(line);
                }
            }
            // Closes a last cue that has no blank line after it.
            if (time != null && text.length() > 0) {
                entries.put(number, entryOf(time, text.toString()));
            }
            return entries;
        } catch (Exception e) {
            Log.w(TAG, "cannot read " + file + ": " + e);
            // Any read failure, such as a missing file or a charset the platform lacks, returns
            // null, unlike a readable file with no cues, which returns an empty map.
            return null;
        }
    }

    public static int millis(Matcher m, int group) {
        // Reads hours, minutes, seconds and milliseconds from four groups in a row, so
        // 00:01:02,500 gives ((0 * 60 + 1) * 60 + 2) * 1000 + 500 = 62500.
        return ((Integer.parseInt(m.group(group)) * 60 + Integer.parseInt(m.group(group + 1))) * 60
                + Integer.parseInt(m.group(group + 2))) * 1000 + Integer.parseInt(m.group(group + 3));
    }

    public static SubtitleEntry entryOf(Matcher time, String text) {
        // Groups 1 to 4 hold the start time and groups 5 to 8 the end time.
        return new SubtitleEntry(millis(time, 1), millis(time, 5), text);
    }
}
