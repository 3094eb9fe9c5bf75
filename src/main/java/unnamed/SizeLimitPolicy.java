/*
 * Size check for a limit policy: accept passes when the given total size is at or below maxSize
 * and ignores the file and count; the constructor rejects zero or negative limits.
 */
package unnamed;

import java.io.File;

/**
 * Limit policy based on the total size.
 */
public class SizeLimitPolicy extends SizeLimiter {

    public final long maxSize;

    public SizeLimitPolicy(long maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("Max size must be positive number!");
        }
        this.maxSize = maxSize;
    }

    @Override
    public boolean accept(File file, long size, int count) {
        return size <= this.maxSize;
    }
}
