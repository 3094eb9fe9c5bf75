/*
 * Collects a segment's bytes and reports the result to a LoaderCallback. update appends non-empty
 * buffers to the shared ChunkBuffer. On the finished call it merges all chunks and passes them to
 * onResponse with the time elapsed since startTime. onError logs and reports failure, then clears
 * holder, so later updates append nothing and report no response.
 */
package com.alravo.core.segment;

import com.alravo.core.logger.Logger;
import com.alravo.core.p2p.LoaderCallback;

import org.jetbrains.annotations.NotNull;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

/**
 * Receives download progress for one segment and collects chunks in the ChunkBuffer kept in
 * holder.element. A null holder.element means nothing is collected and no response is reported.
 */
public final class SegmentLoadListener implements ProgressListener {
   public final Ref.ObjectRef holder;
   public final LoaderCallback callback;
   public final long startTime;
   public final SegmentBase segment;


   public SegmentLoadListener(Ref.ObjectRef holder,
           LoaderCallback callback, long startTime, SegmentBase segment) {
      this.holder = holder;
      this.callback = callback;
      this.startTime = startTime;
      this.segment = segment;
   }

   @Override
   public final void onError(@NotNull String reason) {
      Intrinsics.checkNotNullParameter(reason, "reason");
      Logger.error(reason);
      this.callback.onFailure(this.segment.getSegId(), 0, false);
      this.holder.element = null;
   }

   @Override
   public final void update(@NotNull ByteBuffer buffer, boolean finished, @NotNull String contentType) {
      Intrinsics.checkNotNullParameter(buffer, "buffer");
      Intrinsics.checkNotNullParameter(contentType, "contentType");
      ChunkBuffer chunkBuffer = (ChunkBuffer)this.holder.element;
      if (chunkBuffer != null) {
         // Locks the shared buffer so each append and its finished flag change together with other
         // threads using it.
         synchronized(chunkBuffer) {
            if (buffer.hasRemaining()) {
               // An empty final buffer skips this flag but still reaches the merge below.
               if (finished) {
                  chunkBuffer.finished = true;
               }
               chunkBuffer.append(buffer);
            }
         }
      }

      if (finished) {
         ChunkBuffer loaded = (ChunkBuffer)this.holder.element;
         if (loaded != null) {
            // merge the received chunks into one array
            CopyOnWriteArrayList<ByteBuffer> chunks = loaded.chunks;
            int totalSize = 0;
            for (ByteBuffer chunk : chunks) {
               // remaining counts unread bytes: chunks of 3 and 5 bytes give an 8-byte array.
               totalSize += chunk.remaining();
            }
            ByteBuffer merged = ByteBuffer.allocate(totalSize);
            Iterator<ByteBuffer> iterator = chunks.iterator();
            while (iterator.hasNext()) {
               // put copies chunks in list order and moves each chunk's position to its limit.
               merged.put(iterator.next());
            }
            // Elapsed time is wall-clock milliseconds from the start of load to the merge.
            this.callback.onResponse(merged.array(), contentType, System.currentTimeMillis() - this.startTime);
         }
      }

   }
}
