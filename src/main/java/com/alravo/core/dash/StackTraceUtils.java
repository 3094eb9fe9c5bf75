package com.alravo.core.dash;

import java.io.StringWriter;

import kotlin.jvm.internal.Intrinsics;

public final class StackTraceUtils {
    private StackTraceUtils() {
    }

    /**
     * The writer ErrorMessageUtils.stackTraceToString prints the throwable's stack trace into.
     */
    public static StringWriter prepareWriter(Throwable throwable, String name) {
        Intrinsics.checkNotNullParameter(throwable, name);
        return new StringWriter();
    }
}
