/*
 * Parses text that starts with a brace as JSON directly. Anything else is Base64-decoded and
 * inflated as zlib data before it is parsed.
 */
package com.alravo.core.utils.decompact;

import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.Inflater;

/**
 * Restores a signal that came as one string: either JSON text, or the JSON deflated and Base64
 * encoded to keep signalling messages small.
 */
public final class JsonDecompactor {
    private JsonDecompactor() {
    }

    public static JsonObject decompact(String raw) throws Exception {
        String text = raw.trim();
        if (!text.startsWith("{")) {
            byte[] packed = Base64.decode(text, Base64.DEFAULT);
            Inflater inflater = new Inflater();
            inflater.setInput(packed);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                // Stops when inflation stalls on truncated input or on a required dictionary, then
                // parses whatever was produced.
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
            inflater.end();
            text = new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
        // Throws if the text is not JSON or is not a JSON object.
        return JsonParser.parseString(text).getAsJsonObject();
    }
}
