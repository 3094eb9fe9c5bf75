/*
 * Handles the HTTP response for a ranged fetch that fills the remaining packets of a Synthesizer's
 * segment. onHeader checks the reported sizes. If the response is the whole file, fromIndex
 * becomes -1 so the payload is stored from the first slot. A wrong total or body size sends the
 * synthesizer to fallbackToHttp instead. onResponse updates the speed estimate and gives the split
 * payload to the synthesizer's executor, which stores it in bufArr slots starting just after
 * fromIndex. Every callback returns early once the synthesizer is destroyed.
 */
package com.alravo.core.p2p;

import com.alravo.core.logger.Logger;
import com.alravo.core.segment.SegmentBase;

import java.nio.ByteBuffer;
import java.util.List;

import kotlin.jvm.internal.Ref;

public final class SegmentHttpCallback implements LoaderCallback {
    public final Synthesizer synthesizer;
    public final SegmentBase segment;
    public final long sequence;
    public final String range;
    /**
     * Shared by reference, so a -1 written in onHeader is seen by onResponse. It holds the slot
     * index just before the requested range.
     */
    public final Ref.IntRef fromIndex;
    public final int expectedSize;
    public final long requestTime;

    public SegmentHttpCallback(Synthesizer synthesizer, SegmentBase segment, long sequence, String range,
                               Ref.IntRef fromIndex, int expectedSize, long requestTime) {
        this.synthesizer = synthesizer;
        this.segment = segment;
        this.sequence = sequence;
        this.range = range;
        this.fromIndex = fromIndex;
        this.expectedSize = expectedSize;
        this.requestTime = requestTime;
    }

    @Override
    public final void onHeader(String contentType, long size, long totalLength) {
        if (synthesizer.destroyed) {
            return;
        }

        // Example: with a packet size of 500000, a body of 500000 and a total of 0 or 500000
        // counts as the whole file. A body of 200000 with expectedSize 200000 and a total of
        // 500000 is a valid range.
        if ((int) size == synthesizer.packetInfo.size &&
                (totalLength == 0 || (int) totalLength == synthesizer.packetInfo.size)) {
            Logger.warn("syn range request " + sequence + " resp whole ts, range " + range);
            fromIndex.element = -1;
        } else {
            boolean mismatch = false;
            if (totalLength > 0 && (int) totalLength != synthesizer.packetInfo.size) {
                Logger.error("onBodyStart fileSize " + totalLength + " != " + synthesizer.packetInfo.size);
                mismatch = true;
            }

            if ((int) size != expectedSize) {
                Logger.error("onBodyStart size " + size + " != expectedSize " + expectedSize);
                mismatch = true;
            }

            if (mismatch) {
                Synthesizer s = synthesizer;
                s.fallbackToHttp(s.packetInfo, segment);
            }
        }
    }

    @Override
    public final void onResponse(byte[] httpPayload, String contentType, long length) {
        if (synthesizer.destroyed) {
            return;
        }

        int len = httpPayload.length;
        // at least one millisecond so a very fast response does not divide by zero
        int speed = len / Math.max(1, (int) (System.currentTimeMillis() - requestTime));
        SpeedStats st = synthesizer.speedStats;
        // Smooths the speed in bytes per millisecond, weighting the new sample 0.6. For example,
        // an old speed of 100 and a sample of 200 gives 40 + 120 = 160.
        st.speed = (int) (st.speed * 0.4D + speed * 0.6D);

        List<ByteBuffer> bufList = PeerHelper.splitBuffer(httpPayload);

        // A fresh counter, so the worker's increments leave the shared fromIndex unchanged. After
        // a whole-file response, -1 + 1 starts storing at slot 0.
        Ref.IntRef fromIdx = new Ref.IntRef();
        fromIdx.element = fromIndex.element + 1;
        Synthesizer s = synthesizer;
        s.executor.execute(() -> {
            loadRemainBuffers(bufList, s, fromIdx);
        });
        // Cleared on the calling thread right after the task is queued, so it can be null before
        // any buffer has been stored.
        s.httpTask = null;
    }

    /**
     * Stops when the slot index passes the end of bufArr or the synthesizer is destroyed. A slot
     * that is already filled is skipped, but the index still advances. addBuffer receives the slot
     * index plus one.
     */
    private static void loadRemainBuffers(List<ByteBuffer> bufList, Synthesizer s, Ref.IntRef fromIdx) {
        int bufSize = bufList.size();
        for (int i = 0; i < bufSize && !s.destroyed; i++) {
            if (fromIdx.element > s.bufArr.length - 1) {
                Logger.error("fromIndex > bufArr size");
                break;
            }

            if (s.bufArr[fromIdx.element] == null) {
                s.addBuffer(false, fromIdx.element + 1, bufList.get(i), false);
            } else {
                Logger.warn("loadRemainBufferByHttp already has " + fromIdx.element);
            }
            fromIdx.element++;
        }
    }

    @Override
    public final void onFailure(String segId, int code, boolean error) {
        // Once the synthesizer's speed is already sufficient, a failed range request does not
        // trigger the HTTP fallback.
        if (!synthesizer.destroyed && !synthesizer.speedOk) {
            Synthesizer s = synthesizer;
            s.fallbackToHttp(s.packetInfo, segment);
        }
    }
}
