/*
 * Parses SubRip subtitle files into a list of cues. The charset is guessed first by trying strict
 * decoders in a fixed order. The file is then read block by block: an optional index line, a
 * time-range line whose timestamps SubtitleUtils converts, and text lines up to a blank line.
 * Exceptions while opening or reading are printed; the cues gathered so far are returned, or null
 * if the file never opened.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.MalformedInputException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SrtParser {
    public static final Pattern INDEX_PATTERN = Pattern.compile("(\\d+)");
    /**
     * Captures the first and last HH:MM:SS,mmm timestamps on the line; the greedy .* lets any
     * separator, such as " --> ", sit between them.
     */
    public static final Pattern TIME_RANGE_PATTERN = Pattern
            .compile("([\\d]{2}:[\\d]{2}:[\\d]{2},[\\d]{3}).*([\\d]{2}:[\\d]{2}:[\\d]{2},[\\d]{3})");

    public static ArrayList<SubtitleCue> parse(String path) {
        return parse(path, false);
    }

    public static ArrayList<SubtitleCue> parse(String path, boolean multiLine) {
        return parseFile(path, multiLine, false);
    }

    // When linked is set, each cue also points to the one parsed after it.
    public static ArrayList<SubtitleCue> parseFile(String path, boolean multiLine, boolean linked) {
        ArrayList<SubtitleCue> result = null;
        // Runs before the reader is opened because the reader needs the charset name.
        String codeFormat = detectCharset(path);
        Log.d("codeFormat", codeFormat);
        try (FileInputStream fs = new FileInputStream(new File(path));
             BufferedReader br = new BufferedReader(new InputStreamReader(fs, Charset.forName(codeFormat)))) {
            result = new ArrayList<>();
            SubtitleCue cue = new SubtitleCue();
            StringBuilder sb = new StringBuilder();
            while (br.ready()) {
                String line = br.readLine();
                // Blank lines between blocks are skipped before looking for an index.
                if (line.trim().isEmpty()) {
                    continue;
                }
                Matcher matcher = INDEX_PATTERN.matcher(line);
                // When an index is found, the next line is read as the time range; otherwise the
                // current line is tried as the time range.
                if (matcher.find()) {
                    cue.index = Integer.parseInt(matcher.group(1));
                    line = br.readLine();
                }
                matcher = TIME_RANGE_PATTERN.matcher(line);
                if (matcher.find()) {
                    cue.startText = matcher.group(1);
                    cue.startTime = SubtitleUtils.parseTime(cue.startText);
                    cue.endText = matcher.group(2);
                    cue.endTime = SubtitleUtils.parseTime(cue.endText);
                }
                // Text lines are collected until an empty line or end of file.
                while (true) {
                    String textLine = br.readLine();
                    if (textLine == null) {
                        break;
                    } else if (textLine.isEmpty()) {
                        break;
                    } else {
                        sb.append(textLine);
                        // The newline is kept in multi-line mode or when the text line lacks a
                        // trailing space.
                        if (multiLine || !textLine.endsWith(" ")) {
                            sb.append("\n");
                        }
                    }
                }
                // Removes the final character: the last newline, or the trailing space of a last
                // line that ended with one.
                sb.delete(sb.length() > 0 ? sb.length() - 1 : 0, sb.length());
                String text = sb.toString();
                // Clearing lets the same builder serve the next cue.
                sb.setLength(0);
                if (!(text == null || text.isEmpty())) {
                    // Strips anything between < and >, so "<i>Hello</i>" becomes "Hello".
                    text = text.replaceAll("<[^>]*>", "");
                }
                cue.text = text;
                result.add(cue);
                if (linked) {
                    // The next cue is created and attached before it is filled; the cue made after
                    // the last block stays attached but is never added to the list.
                    cue.next = new SubtitleCue();
                    cue = cue.next;
                } else {
                    cue = new SubtitleCue();
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return result;
    }

    // Returns the first charset that decodes the whole file, else the platform default.
    public static String detectCharset(String str_input) {
        // Order matters: US-ASCII is tried before UTF-8, so a pure-ASCII file reports US-ASCII.
        String[] charsetNames = new String[]{"US-ASCII", "UTF-8", "GB2312", "BIG5", "GBK", "GB18030", "UTF-16BE",
                "UTF-16LE", "UTF-16", "UNICODE"};
        String codeName = Charset.defaultCharset().displayName();
        int i = 0;
        while (i < charsetNames.length) {
            Charset charset = Charset.forName(charsetNames[i]);
            // A fresh decoder reports malformed input instead of replacing it, which is what makes
            // a wrong charset fail.
            CharsetDecoder decoder = charset.newDecoder();
            try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(str_input), decoder))) {
                while (br.readLine() != null) {
                }
                // Reaching end of stream without a MalformedInputException means this charset
                // decoded every byte.
                return charsetNames[i];
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                break;
            } catch (MalformedInputException e) {
                // Only a decoding error moves on to the next charset; a missing file or other I/O
                // error stops the search.
                i++;
            } catch (IOException e) {
                e.printStackTrace();
                break;
            }
        }
        return codeName;
    }
}
