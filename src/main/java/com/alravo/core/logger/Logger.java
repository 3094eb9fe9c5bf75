package com.alravo.core.logger;

import android.content.Context;
import android.util.Log;

import com.alravo.core.tracking.TrackerClient;
import com.alravo.core.utils.LogLevel;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The SDK's log: android.util.Log under one tag, filtered by LoggerConfig, copied to the remote
 * log client and, when persistent, to p2p.log in the app's files directory.
 */
public final class Logger {
    public static final String TAG = "AlraVo";
    public static final Logger printer = new Logger();

    private Logger() {
    }

    public static void debug(String msg, Object... args) {
        log(LogLevel.DEBUG, msg, args);
    }

    public static void info(String msg, Object... args) {
        log(LogLevel.INFO, msg, args);
    }

    public static void warn(String msg, Object... args) {
        log(LogLevel.WARN, msg, args);
    }

    public static void error(String msg, Object... args) {
        log(LogLevel.ERROR, msg, args);
    }

    /**
     * Extra arguments either fill the message's format specifiers or, when it has none, are
     * appended after it ("doPeersReq fail", reason).
     */
    private static void log(LogLevel level, String msg, Object... args) {
        if (!LoggerConfig.isDebug() && level.value() < LogLevel.WARN.value()) {
            return;
        }
        if (level.value() < LoggerConfig.level()) {
            return;
        }
        String text = String.valueOf(msg);
        if (args != null && args.length > 0) {
            if (text.contains("%")) {
                try {
                    text = String.format(Locale.ENGLISH, text, args);
                } catch (RuntimeException ignored) {
                }
            } else {
                StringBuilder builder = new StringBuilder(text);
                for (Object arg : args) {
                    builder.append(' ').append(arg);
                }
                text = builder.toString();
            }
        }
        Log.println(level.value(), TAG, text);
        LogClient client = LoggerConfig.logClient();
        if (client != null) {
            client.send(level.name().charAt(0) + " " + text);
        }
        if (LoggerConfig.isPersistent()) {
            persist(level, text);
        }
    }

    private static synchronized void persist(LogLevel level, String text) {
        Context context = TrackerClient.appContext;
        if (context == null) {
            return;
        }
        File file = new File(context.getFilesDir(), "p2p.log");
        String time = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(new Date());
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(time + " " + level.name().charAt(0) + " " + text + "\n");
        } catch (IOException ignored) {
        }
    }

    /**
     * Logs a JSON text pretty-printed at debug level; text that is not JSON is logged as it is.
     */
    public final void json(String json) {
        if (!LoggerConfig.isDebug() || json == null) {
            return;
        }
        String pretty;
        try {
            pretty = new GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(json));
        } catch (RuntimeException e) {
            pretty = json;
        }
        debug(pretty);
    }
}
