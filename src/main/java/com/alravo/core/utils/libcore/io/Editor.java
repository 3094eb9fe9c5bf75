package com.alravo.core.utils.libcore.io;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes one entry of a DiskLruCache: b() opens the value file, commit() publishes it.
 */
public final class Editor {
    public final DiskLruCache cache;
    public final String key;
    public final File tmpFile;
    private boolean done;

    public Editor(DiskLruCache cache, String key, File tmpFile) {
        this.cache = cache;
        this.key = key;
        this.tmpFile = tmpFile;
    }

    /**
     * The stream for the entry's value; nothing shows in the cache before commit().
     */
    public OutputStream b() throws FileNotFoundException {
        return new FileOutputStream(tmpFile);
    }

    public void commit() throws IOException {
        if (done) {
            throw new IllegalStateException("editor already finished");
        }
        done = true;
        cache.completeEdit(this, true);
    }
}
