// Part of the server stand-in: what a route answers.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A JSON, text or file reply. The text "{base}/" in a JSON or text reply becomes the server's own
 * address as the client reached it, so data files can point at files the server serves.
 */
public final class Reply {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final int status;
    private final String contentType;
    private final String text;
    private final byte[] bytes;

    private Reply(int status, String contentType, String text, byte[] bytes) {
        this.status = status;
        this.contentType = contentType;
        this.text = text;
        this.bytes = bytes;
    }

    /** A JsonElement, a Map or any object Gson can write. */
    public static Reply json(Object value) {
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(value), null);
    }

    public static Reply text(String text) {
        return new Reply(200, "text/plain; charset=utf-8", text, null);
    }

    public static Reply bytes(String contentType, byte[] bytes) {
        return new Reply(200, contentType, null, bytes);
    }

    public static Reply status(int status, String text) {
        return new Reply(status, "text/plain; charset=utf-8", text, null);
    }

    static Reply file(File file) throws IOException {
        String name = file.getName().toLowerCase();
        String type = name.endsWith(".png") ? "image/png"
                : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg"
                : name.endsWith(".json") ? "application/json; charset=utf-8"
                : name.endsWith(".html") ? "text/html; charset=utf-8"
                : name.endsWith(".txt") ? "text/plain; charset=utf-8"
                : "application/octet-stream";
        return new Reply(200, type, null, Files.readAllBytes(file.toPath()));
    }

    int status() {
        return status;
    }

    String contentType() {
        return contentType;
    }

    byte[] body(String baseUrl) {
        return bytes != null ? bytes : text.replace("{base}/", baseUrl).getBytes(StandardCharsets.UTF_8);
    }
}
