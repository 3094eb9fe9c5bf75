package com.alravo.core.utils;

/**
 * Log levels of the SDK, in the order of android.util.Log's priorities.
 */
public enum LogLevel {
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6),
    NONE(8);

    private final int value;

    LogLevel(int value) {
        this.value = value;
    }

    public final int value() {
        return value;
    }
}
