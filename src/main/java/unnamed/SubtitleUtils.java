/*
 * Helpers for SRT subtitle cues. They parse HH:MM:SS,mmm timestamps into milliseconds and format
 * milliseconds back, shift every cue by an offset and write the cues to a file, and look up the
 * cue active at or after a given time.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SubtitleUtils {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    public static final long MILLIS_PER_SECOND = 1000;

    public static final long MILLIS_PER_MINUTE = 60000;

    public static final long MILLIS_PER_HOUR = 3600000;

    /**
     * Groups are two-digit hours, minutes and seconds and three-digit milliseconds. find() accepts
     * the first match anywhere in the string.
     */
    public static final Pattern TIME_PATTERN = Pattern.compile("([\\d]{2}):([\\d]{2}):([\\d]{2}),([\\d]{3})");

    /**
     * Returns false without touching the file when the list is null or empty, the shift is zero or
     * file is null. Once the file is opened, it is truncated, and any exception during writing
     * also returns false.
     */
    public static boolean writeSrt(ArrayList<SubtitleCue> subs, long deltaMillis, File file) {
        if (subs == null || subs.isEmpty() || deltaMillis == 0L || file == null) {
            return false;
        }
        try (FileOutputStream fos = new FileOutputStream(file);
             OutputStreamWriter osw = new OutputStreamWriter(fos, CHARSET);
             BufferedWriter bw = new BufferedWriter(osw)) {

            for (SubtitleCue sub : subs) {
                // Each cue is written as its index, the shifted time range, the text and a
                // terminating blank line.
                bw.write(String.valueOf(sub.index));
                bw.newLine();

                // Example: a delta of -2000 moves a start of 5000 to 3000. Results below zero
                // print as 00:00:00,000.
                long newStart = sub.startTime + deltaMillis;
                long newEnd   = sub.endTime   + deltaMillis;
                bw.write(formatRange(newStart, newEnd));
                bw.newLine();

                bw.write(sub.text);
                bw.newLine();
                // A blank line ends each cue, as SRT requires.
                bw.newLine();
            }
            bw.flush();
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    public static String formatRange(long startMs, long endMs) {
        return formatTime(startMs) + " --> " + formatTime(endMs);
    }

    public static String formatTime(long timeMs) {
        // Example: 3723500 gives totalSeconds 3723, so hours 1, minutes 2, seconds 3 and millis
        // 500, which prints as 01:02:03,500.
        int totalSeconds = (int) timeMs / 1000;

        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        long millis = timeMs % 1000;

        // Negative inputs produce negative remainders, so they are clamped: -1500 prints as
        // 00:00:00,000.
        if ( hours < 0 ) hours = 0;
        if ( minutes < 0 ) minutes = 0;
        if ( seconds < 0 ) seconds = 0;
        if ( millis < 0 ) millis = 0;

        // %02d is a minimum width, so 100 hours or more print with extra digits.
        return String.format("%02d:%02d:%02d,%03d", hours, minutes, seconds, millis);
    }

    /**
     * Both bounds are inclusive.
     */
    public static boolean containsTime(SubtitleCue cue, long time) {
        return time >= cue.startTime && time <= cue.endTime;
    }


    public static SubtitleCue findCue(ArrayList<SubtitleCue> cues, long time) {
        if (cues != null && !cues.isEmpty()) {
            // Any time under one second returns the first cue, whatever its bounds.
            if (time < 1000L) {
                return cues.get(0);
            }

            int index = 0;

            while(index < cues.size()) {
                SubtitleCue cue = cues.get(index);

                // Returns the first cue in list order that contains time or starts at or after it.
                // Example: with cues 1000–2000 and 3000–4000, time 2500 returns the second cue.
                if (containsTime(cue, time) || cue.startTime >= time) {
                    return cue;
                }

                // Checks the linked next cue before the next list element. Returns null when time
                // is past every cue.
                if (cue.next != null && cue.next.startTime >= time) {
                    return cue.next;
                }

                int nextIndex = index + 1;
                if (cues.size() > nextIndex) {
                    SubtitleCue following = cues.get(nextIndex);

                    if (following.startTime >= time) {
                        return following;
                    }
                }

                index = nextIndex;
            }

            return null;
        } else {
            return null;
        }
    }

    /**
     * Follows next links from the cue after the given one and returns the first that contains
     * time. The given cue itself is never tested, and the result is null at the end of the chain.
     */
    public static SubtitleCue findNext(SubtitleCue cue, long time) {
        if (cue != null) {
            do {
                cue = cue.next;
                if (cue == null) {
                    return null;
                }
            } while (!containsTime(cue, time));

            return cue;
        } else {
            return null;
        }
    }

    /**
     * Example: 01:02:03,500 gives 3600000 + 120000 + 3000 + 500 = 3723500.
     */
    public static long parseTime(String time) throws Exception {
        if (time != null) {
            Matcher matcher = TIME_PATTERN.matcher(time);
            // An empty string or one with no timestamp throws a plain Exception; null throws
            // NullPointerException.
            if (!time.isEmpty() && matcher.find()) {
                // Two digits always fit a byte and three digits a short, so these parses cannot
                // overflow for matched groups.
                short hours = Short.parseShort(matcher.group(1));
                byte minutes = Byte.parseByte(matcher.group(2));
                byte seconds = Byte.parseByte(matcher.group(3));
                short millis = Short.parseShort(matcher.group(4));
                long result = 0L;
                // Zero parts are skipped rather than added, which gives the same total.
                if (hours > 0) {
                    result = (long)hours * 3600000L;
                }

                long withMinutes = result;
                if (minutes > 0) {
                    withMinutes = result + (long)minutes * 60000L;
                }

                result = withMinutes;
                if (seconds > 0) {
                    result = withMinutes + (long)seconds * 1000L;
                }

                return result + (long)millis;
            } else {
                throw new Exception("incorrect time format...");
            }
        } else {
            throw new NullPointerException("time should not be null");
        }
    }
}
