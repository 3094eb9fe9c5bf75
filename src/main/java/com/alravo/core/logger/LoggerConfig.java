package com.alravo.core.logger;

import com.alravo.core.utils.LogLevel;

/**
 * Process-wide logging switches of the SDK: whether it logs at all, from which level, whether
 * lines are also kept in a file, and the optional remote log client.
 */
public final class LoggerConfig {
    private static volatile boolean debug = false;
    private static volatile boolean persistent = false;
    private static volatile int level = LogLevel.WARN.value();
    private static volatile LogClient logClient;

    private LoggerConfig() {
    }

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isPersistent() {
        return persistent;
    }

    public static int level() {
        return level;
    }

    public static LogClient logClient() {
        return logClient;
    }

    public static synchronized void configure(boolean isDebug, boolean isPersistent, int logLevel, LogClient client) {
        debug = isDebug;
        persistent = isPersistent;
        level = logLevel;
        logClient = client;
    }

    /**
     * Back to the defaults: no debug output, warnings and errors only, no remote client.
     */
    public static synchronized void reset() {
        debug = false;
        persistent = false;
        level = LogLevel.WARN.value();
        logClient = null;
    }
}
