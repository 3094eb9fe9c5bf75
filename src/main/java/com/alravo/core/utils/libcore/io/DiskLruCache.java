/*
 * Keeps an access-ordered map from key to value-file length, plus a running total of the sizes;
 * open rebuilds both from the journal. Values live in key.0 files. An Editor writes key.0.tmp, and
 * completeEdit renames it into place, logs CLEAN and trims the least recently used entries until
 * the total fits maxSize, telling the listener of each one. get logs READ, so reads also count as
 * use. get, edit and flush throw once close() has nulled the writer.
 */
package com.alravo.core.utils.libcore.io;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A size-bounded cache of files in one directory, evicting the least recently used entries.
 * A journal records each entry written, read and removed, so a cache opened again with the same
 * app version keeps its entries; another version starts empty. Keys must be file-name safe.
 */
public final class DiskLruCache {
    static final String JOURNAL_FILE = "journal";
    static final String MAGIC = "libcore.io.DiskLruCache";

    public final File directory;
    public final int appVersion;
    public final long maxSize;
    /**
     * The eviction listener, null for none.
     */
    public DiskLruCacheListener listener;
    /**
     * Open while the cache is; null once closed.
     */
    public Writer journalWriter;
    /**
     * Access order: each get moves a key to the end, so iteration starts with the least recently
     * used.
     */
    private final LinkedHashMap<String, Long> lruEntries = new LinkedHashMap<>(0, 0.75f, true);
    /**
     * Sum of the lengths held in lruEntries.
     */
    private long size;

    private DiskLruCache(File directory, int appVersion, long maxSize) {
        this.directory = directory;
        this.appVersion = appVersion;
        this.maxSize = maxSize;
    }

    /**
     * Opens the cache in directory, creating it if needed.
     */
    public static DiskLruCache open(File directory, int appVersion, long maxSize) throws IOException {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        DiskLruCache cache = new DiskLruCache(directory, appVersion, maxSize);
        directory.mkdirs();
        File journal = new File(directory, JOURNAL_FILE);
        // A missing, unreadable, foreign or other-version journal wipes every file in the
        // directory, journal included, and a fresh header is written.
        if (!cache.readJournal(journal)) {
            File[] files = directory.listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
            cache.lruEntries.clear();
            cache.size = 0;
            Writer writer = new BufferedWriter(new FileWriter(journal, false));
            // The header is the magic line, the version line and a blank line, which readJournal
            // skips.
            writer.write(MAGIC + "\n" + appVersion + "\n\n");
            writer.flush();
            cache.journalWriter = writer;
        } else {
            // A valid journal is appended to, so new lines follow the replayed ones.
            cache.journalWriter = new BufferedWriter(new FileWriter(journal, true));
        }
        return cache;
    }

    private boolean readJournal(File journal) {
        if (!journal.exists()) {
            return false;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(journal))) {
            if (!MAGIC.equals(reader.readLine()) || !String.valueOf(appVersion).equals(reader.readLine())) {
                return false;
            }
            reader.readLine();
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines of any other shape are skipped.
                String[] parts = line.split(" ");
                // A CLEAN line counts only if its value file still exists. A later CLEAN for the
                // same key replaces the length: CLEAN a 100 then CLEAN a 120 leaves size 120.
                if (parts.length == 3 && parts[0].equals("CLEAN") && valueFile(parts[1]).exists()) {
                    Long old = lruEntries.put(parts[1], Long.parseLong(parts[2]));
                    size += Long.parseLong(parts[2]) - (old != null ? old : 0);
                } else if (parts.length == 2 && parts[0].equals("REMOVE")) {
                    Long old = lruEntries.remove(parts[1]);
                    size -= old != null ? old : 0;
                } else if (parts.length == 2 && parts[0].equals("READ")) {
                    // A READ replays a use by touching the key in access order.
                    lruEntries.get(parts[1]);
                }
            }
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    private File valueFile(String key) {
        return new File(directory, key + ".0");
    }

    private void checkNotClosed() {
        if (journalWriter == null) {
            throw new IllegalStateException("cache is closed");
        }
    }

    public synchronized Snapshot get(String key) throws IOException {
        checkNotClosed();
        if (lruEntries.get(key) == null) {
            return null;
        }
        File file = valueFile(key);
        if (!file.exists()) {
            return null;
        }
        // Written to the buffered writer; the line reaches disk only on flush or close.
        journalWriter.write("READ " + key + "\n");
        // The caller must close the Snapshot to release the file.
        return new Snapshot(key, new InputStream[]{new FileInputStream(file)});
    }

    public synchronized Editor edit(String key) {
        checkNotClosed();
        // Each call makes a new Editor; the cache does not change until it commits.
        return new Editor(this, key, new File(directory, key + ".0.tmp"));
    }

    synchronized void completeEdit(Editor editor, boolean success) throws IOException {
        checkNotClosed();
        // A failed edit, or one that never opened its stream, only deletes the temp file, leaving
        // the old value and the journal as they were.
        if (!success || !editor.tmpFile.exists()) {
            editor.tmpFile.delete();
            return;
        }
        File file = valueFile(editor.key);
        file.delete();
        if (!editor.tmpFile.renameTo(file)) {
            throw new IOException("cannot publish " + file);
        }
        // Size moves by the difference: replacing 100 bytes with 150 adds 50.
        long length = file.length();
        Long old = lruEntries.put(editor.key, length);
        size += length - (old != null ? old : 0);
        journalWriter.write("CLEAN " + editor.key + " " + length + "\n");
        trimToSize();
    }

    private void trimToSize() throws IOException {
        Iterator<Map.Entry<String, Long>> it = lruEntries.entrySet().iterator();
        ArrayList<String> evicted = new ArrayList<>();
        // Walks from the least recently used entry. With maxSize 200, a=100, b=80 and a new c=50
        // total 230, and only a is evicted. An entry larger than maxSize on its own is evicted
        // last.
        while (size > maxSize && it.hasNext()) {
            Map.Entry<String, Long> eldest = it.next();
            it.remove();
            size -= eldest.getValue();
            valueFile(eldest.getKey()).delete();
            journalWriter.write("REMOVE " + eldest.getKey() + "\n");
            evicted.add(eldest.getKey());
        }
        // The listener hears of evictions after the loop, so it cannot disturb the iterator,
        // though it still runs under the cache lock.
        DiskLruCacheListener evictionListener = listener;
        if (evictionListener != null) {
            for (String key : evicted) {
                evictionListener.onEntryRemoved(key);
            }
        }
    }

    public synchronized void flush() throws IOException {
        checkNotClosed();
        journalWriter.flush();
    }

    public synchronized boolean isClosed() {
        return journalWriter == null;
    }

    public synchronized void close() {
        if (journalWriter == null) {
            return;
        }
        try {
            // Closing flushes pending journal lines; an error is swallowed and the cache counts as
            // closed anyway.
            journalWriter.close();
        } catch (IOException ignored) {
        }
        journalWriter = null;
    }
}
