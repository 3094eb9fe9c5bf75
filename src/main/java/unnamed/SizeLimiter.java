package unnamed;

import java.io.File;

/**
 * Decides whether a cache may keep a file, given the cache's total size and file count.
 */
public abstract class SizeLimiter {
    public abstract boolean accept(File file, long size, int count);
}
