/*
 * Runs a block under a read lock, a plain Lock or a write lock, and always releases it in a
 * finally so an exception from the block still unlocks. write() also handles a thread that already
 * holds read holds by dropping them first and restoring them afterwards.
 */
package unnamed;

import kotlin.internal.InlineOnly;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class LocksKt {
    @InlineOnly
    public static final <T> T read(ReentrantReadWriteLock reentrantReadWriteLock, Function0<? extends T> blockFunction) {
        Intrinsics.checkNotNullParameter(reentrantReadWriteLock, "<this>");
        Intrinsics.checkNotNullParameter(blockFunction, "action");
        ReentrantReadWriteLock.ReadLock readLock = reentrantReadWriteLock.readLock();
        readLock.lock();
        try {
            return blockFunction.invoke();
        } finally {
            readLock.unlock();
        }
    }

    @InlineOnly
    public static final <T> T withLock(Lock lock, Function0<? extends T> blockFunction) {
        Intrinsics.checkNotNullParameter(lock, "<this>");
        Intrinsics.checkNotNullParameter(blockFunction, "action");
        lock.lock();
        try {
            return blockFunction.invoke();
        } finally {
            lock.unlock();
        }
    }

    @InlineOnly
    public static final <T> T write(ReentrantReadWriteLock reentrantReadWriteLock, Function0<? extends T> blockFunction) {
        int readHoldCount;
        Intrinsics.checkNotNullParameter(reentrantReadWriteLock, "<this>");
        Intrinsics.checkNotNullParameter(blockFunction, "action");
        ReentrantReadWriteLock.ReadLock readLock = reentrantReadWriteLock.readLock();
        // A thread that already owns the write lock may re-enter it directly, so its read holds
        // are left in place and none are released.
        if (reentrantReadWriteLock.getWriteHoldCount() == 0) {
            readHoldCount = reentrantReadWriteLock.getReadHoldCount();
        } else {
            readHoldCount = 0;
        }
        // Read holds must be released before the write lock can be taken
        for (int i = 0; i < readHoldCount; i++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = reentrantReadWriteLock.writeLock();
        writeLock.lock();
        try {
            return blockFunction.invoke();
        } finally {
            // Read holds are retaken while the write lock is still held, which
            // ReentrantReadWriteLock permits. For example, with 2 read holds the block runs after
            // two unlocks, and the thread ends with 2 read holds again.
            for (int i2 = 0; i2 < readHoldCount; i2++) {
                readLock.lock();
            }
            writeLock.unlock();
        }
    }
}
