package com.alravo.core.segment;

import java.nio.ByteBuffer;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The chunks of a segment body as they arrive over HTTP, for a loader that hands the body on
 * before it is complete.
 */
public final class ChunkBuffer {
    public final long sn;
    public final int level;
    public final String segId;
    public final int totalLength;
    public final CopyOnWriteArrayList<ByteBuffer> chunks = new CopyOnWriteArrayList<>();
    public volatile boolean finished;
    public volatile int received;

    public ChunkBuffer(long sn, int level, String segId, int totalLength) {
        this.sn = sn;
        this.level = level;
        this.segId = segId;
        this.totalLength = totalLength;
    }

    public final synchronized void append(ByteBuffer chunk) {
        chunks.add(chunk);
        received += chunk.remaining();
        notifyAll();
    }
}
