package com.alravo.core.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Queue;

import kotlin.jvm.internal.Intrinsics;

/**
 * Yields lines one at a time. Queued extraLines are served first, then trimmed non-empty lines
 * from the reader.
 */
public final class LineReader {
    public final Queue extraLines;
    public String currentLine;
    public final BufferedReader reader;

    public LineReader(Queue queue, BufferedReader bufferedReader) {
        Intrinsics.checkNotNullParameter(queue, "extraLines");
        Intrinsics.checkNotNullParameter(bufferedReader, "reader");
        this.extraLines = queue;
        this.reader = bufferedReader;
    }

    /**
     * Returns true immediately while currentLine is set. The caller must set it to null to move
     * on. Queued lines are served as-is, untrimmed and even when empty.
     */
    public final boolean advance() throws IOException {
        if (this.currentLine != null) {
            return true;
        }
        if (!this.extraLines.isEmpty()) {
            this.currentLine = (String) this.extraLines.poll();
            return true;
        }
        String trimmed;
        do {
            // At end of input currentLine is left null and false is returned.
            this.currentLine = this.reader.readLine();
            String str = this.currentLine;
            if (str != null) {
                // Trim leading and trailing characters up to ' ', skipping lines left empty
                int length = str.length() - 1;
                boolean fromEnd = false;
                int i = 0;
                while (i <= length) {
                    boolean blank = Intrinsics.compare(str.charAt(!fromEnd ? i : length), 32) <= 0;
                    if (!fromEnd) {
                        if (!blank) {
                            fromEnd = true;
                        } else {
                            i++;
                        }
                    } else if (!blank) {
                        break;
                    } else {
                        length--;
                    }
                }
                trimmed = str.subSequence(i, length + 1).toString();
                this.currentLine = trimmed;
            } else {
                return false;
            }
        } while (trimmed.length() <= 0);
        return true;
    }
}
