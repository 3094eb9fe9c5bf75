package com.alravo.core.utils.libcore.io;

import java.io.Closeable;
import java.io.InputStream;

/**
 * The streams of one cache entry as it was when read; the caller closes them.
 */
public final class Snapshot implements Closeable {
    public final String key;
    public final InputStream[] ins;

    public Snapshot(String key, InputStream[] ins) {
        this.key = key;
        this.ins = ins;
    }

    @Override
    public void close() {
        for (InputStream in : ins) {
            try {
                in.close();
            } catch (Exception ignored) {
            }
        }
    }
}
