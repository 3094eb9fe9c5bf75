package com.alravo.core.utils.libcore.io;

/**
 * Told of each entry the disk cache evicts to stay within its size.
 */
public interface DiskLruCacheListener {
    void onEntryRemoved(String key);
}
