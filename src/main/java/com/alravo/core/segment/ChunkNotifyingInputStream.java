/*
 * Wraps an input stream so each byte read through it is also copied into a 64000-byte buffer. Each
 * time that buffer fills, its contents go to a SegmentLoadListener as a new ByteBuffer, and a
 * final chunk marked last is sent at end of stream or on close. Both read methods fill the same
 * buffer and share flushChunk. The endReached and failed flags keep the last-chunk notice to one
 * send and stop it after an error. A read failure is reported once through onError and then
 * rethrown as an IOException.
 */
package com.alravo.core.segment;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class ChunkNotifyingInputStream extends InputStream {
   public final InputStream source;
   public final String contentType;
   public final SegmentLoadListener listener;
   public final byte[] buffer;
   public final int chunkSize;
   /**
    * Number of bytes held in buffer; a flush resets it to 0 as soon as it reaches chunkSize, so it
    * stays within 0..chunkSize.
    */
   public int bufferLength;
   public boolean closed;
   public boolean endReached;
   public boolean failed;

   public ChunkNotifyingInputStream(InputStream source, String contentType, SegmentLoadListener listener) {
      super();
      Intrinsics.checkNotNullParameter(source, "source");
      Intrinsics.checkNotNullParameter(contentType, "contentType");
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.source = source;
      this.contentType = contentType;
      this.listener = listener;
      this.chunkSize = 64000;
      this.buffer = new byte[64000];
   }

   @Override
   public final int read() throws IOException {
      try {
         int byteValue = this.source.read();
         if (byteValue == -1) {
            // End of stream: only the first -1 sends the last chunk, and never after a reported
            // error.
            if (!this.endReached && !this.failed) {
               this.endReached = true;
               this.flushChunk(true);
            }
         } else {
            byte[] target = this.buffer;
            // Post-increment stores the byte at the old length. The 64000th byte makes
            // bufferLength 64000 and flushes a non-last chunk.
            int index = this.bufferLength++;
            target[index] = (byte)byteValue;
            if (this.bufferLength >= this.chunkSize) {
               this.flushChunk(false);
            }
         }

         return byteValue;
      } catch (IOException e) {
         this.reportError((Exception)e);
         throw e;
      } catch (Exception e) {
         this.reportError(e);
         throw new IOException("Unexpected error", (Throwable)e);
      }
   }

   @Override
   public final int read(byte[] b, int off, int len) throws IOException {
      Intrinsics.checkNotNullParameter(b, "b");

      try {
         int bytesRead = this.source.read(b, off, len);
         if (bytesRead > 0) {
            this.appendBytes(b, off, bytesRead);
         } else if (bytesRead == -1 && !this.endReached && !this.failed) {
            this.endReached = true;
            this.flushChunk(true);
         }

         return bytesRead;
      } catch (IOException e) {
         this.reportError((Exception)e);
         throw e;
      } catch (Exception e) {
         this.reportError(e);
         throw new IOException("Unexpected error", (Throwable)e);
      }
   }

   @Override
   public final int available() throws IOException {
      return this.source.available();
   }

   @Override
   public final void close() {
      if (!this.closed) {
         this.closed = true;
         // Closing before end of stream still sends the buffered bytes marked last, so the
         // listener always gets a final chunk unless an error was reported.
         if (!this.endReached && !this.failed) {
            this.flushChunk(true);
         }

         try {
            this.source.close();
         } catch (IOException e) {
            // Close failures are printed rather than thrown, since this close declares no
            // exception.
            e.printStackTrace();
         }

      }
   }

   /**
    * mark is a no-op, matching markSupported returning false.
    */
   @Override
   public final void mark(int readlimit) {
   }

   @Override
   public final boolean markSupported() {
      return false;
   }

   @Override
   public final void reset() throws IOException {
      throw new IOException("mark/reset not supported");
   }

   @Override
   public final long skip(long n) throws IOException {
      // Skips by reading, so skipped bytes still reach the listener. For n = 20000 the reads
      // request 8192, 8192 and 3616.
      byte[] skipBuffer = new byte[8192];
      long totalSkipped = 0L;
      long skipped;

      for(long remaining = n; remaining > 0L; remaining -= skipped) {
         int bytesRead = this.read(skipBuffer, 0, (int)Math.min(remaining, (long)8192));
         if (bytesRead == -1) {
            break;
         }

         skipped = bytesRead;
         totalSkipped += skipped;
      }

      return totalSkipped;
   }

   /**
    * Copies in pieces no larger than the free buffer space. With 60000 bytes held and len 10000,
    * 4000 are copied, a chunk is flushed, then 6000 are copied.
    */
   public final void appendBytes(byte[] b, int off, int len) {
      int remaining = len;
      while (remaining > 0) {
         int writeStart = off;
         int bufferStart = this.bufferLength;
         int toBuffer = Math.min(remaining, this.chunkSize - bufferStart);
         System.arraycopy(b, writeStart, this.buffer, bufferStart, toBuffer);
         this.bufferLength += toBuffer;
         off += toBuffer;
         remaining -= toBuffer;
         if (this.bufferLength >= this.chunkSize) {
            this.flushChunk(false);
         }
      }

   }

   public final void flushChunk(boolean isLast) {
      if (this.bufferLength > 0 && !this.failed) {
         try {
            // Copies only the filled part into a new array, because buffer is reused for the next
            // chunk.
            byte[] data = new byte[this.bufferLength];
            System.arraycopy(this.buffer, 0, data, 0, this.bufferLength);
            ByteBuffer buf = ByteBuffer.wrap(data);
            this.listener.update(buf, isLast, this.contentType);
         } catch (Exception e) {
            // Listener exceptions are swallowed, and the buffer is still cleared below.
            e.printStackTrace();
         }

         this.bufferLength = 0;
      } else if (this.bufferLength == 0 && isLast && !this.failed) {
         try {
            ByteBuffer empty = ByteBuffer.allocate(0);
            this.listener.update(empty, true, this.contentType);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }

   /**
    * Only the first error is reported; a null message falls back to the exception's simple class
    * name.
    */
   public final void reportError(Exception e) {
      if (!this.failed) {
         this.failed = true;

         try {
            String message = e.getMessage();
            String errorMsg;
            if (message == null) {
               errorMsg = e.getClass().getSimpleName();
            } else {
               errorMsg = message;
            }

            SegmentLoadListener target = this.listener;
            Intrinsics.checkNotNull(errorMsg);
            target.onError(errorMsg);
         } catch (Exception inner) {
            inner.printStackTrace();
         }

      }
   }
}
