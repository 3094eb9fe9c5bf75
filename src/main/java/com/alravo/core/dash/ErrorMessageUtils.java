package com.alravo.core.dash;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class ErrorMessageUtils {
    private ErrorMessageUtils() {
    }

    /**
     * The full stack trace of throwable as text, written through writer.
     */
    public static String stackTraceToString(StringWriter writer, Throwable throwable) {
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        return writer.toString();
    }
}
