/*
 * Evicted segments are taken off the owning SegmentCache's memorySize count, and that cache's
 * observer, if set, is told the segment's SN, segId and level.
 */
package com.alravo.core.segment;

import com.alravo.core.logger.Logger;
import com.alravo.core.logger.LoggerConfig;
import com.alravo.core.utils.InsertionOrderCache;

import kotlin.jvm.internal.Intrinsics;

public final class MemoryRemovalListener extends InsertionOrderCache {
   public final SegmentCache cache;

   public MemoryRemovalListener(int maxSize, SegmentCache cache) {
      super(maxSize);
      this.cache = cache;
   }

   @Override
   public final void onEntryEvicted(Object evictedKey, Object evictedValue) {
      String key = (String) evictedKey;
      SegmentBase oldValue = (SegmentBase) evictedValue;
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(oldValue, "oldValue");
      if (LoggerConfig.isDebug()) {
         Logger.debug("memoryCache removed segId " + key);
      }

      // Keeps memorySize equal to the bytes still cached: evicting a 1000-byte segment lowers it
      // by 1000.
      this.cache.memorySize.addAndGet(-oldValue.getBufLength());
      SegmentManager.Observer observer = this.cache.observer;
      if (observer != null) {
         observer.onMemorySegmentRemoved(oldValue.getSN(), oldValue.getSegId(), oldValue.getLevel());
      }

   }
}
