/*
 * Stores SegmentBase objects by segment id in two levels. The first is an in-memory
 * MemoryRemovalListener cache. The second, when a nonzero disk limit is given, is a DiskLruCache
 * in cacheDir holding each segment Java-serialized under the KeyHasher hash of its id. put writes
 * to memory, then to disk, records the hashed key in diskIndex and notifies the observer.
 * getSegment tries memory first and falls back to disk, copying disk hits into memory.
 * onEntryRemoved, registered with the disk cache, keeps diskIndex in step and reports evictions to
 * the observer, while clear tears everything down and deletes the directory on a pool thread.
 */
package com.alravo.core.segment;

import com.alravo.core.utils.InsertionOrderCache;
import com.alravo.core.utils.libcore.io.DiskLruCacheListener;
import com.alravo.core.utils.ChannelUtils;
import com.alravo.core.utils.FixedThreadPool;
import com.alravo.core.abs.mpd.manifest.TextUtils2;
import com.alravo.core.download.KeyHasher;
import com.alravo.core.logger.Logger;
import com.alravo.core.logger.LoggerConfig;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.StringConcat;
import kotlin.io.FilesKt;
import unnamed.StringBuilderUtil;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Triple;
import unnamed.StringUtil;

public final class SegmentCache implements DiskLruCacheListener {
   public final boolean diskEnabled;
   public final File cacheDir;
   /**
    * Running sum of buffer lengths added by put and by disk reloads in getSegment; clear resets it
    * to zero.
    */
   public final AtomicInteger memorySize;
   /**
    * Maps a hashed key to a Triple of segment SN, id and level, so evictions can be reported by
    * segment identity.
    */
   public final ConcurrentHashMap diskIndex;
   public volatile com.alravo.core.utils.libcore.io.DiskLruCache diskCache;
   public SegmentManager.Observer observer;
   public MemoryRemovalListener memoryCache;
   public boolean entryRemoved;

   public SegmentCache(int memoryLimit, long diskLimit, File cacheDir) {
      this.cacheDir = cacheDir;
      this.memorySize = new AtomicInteger(0);
      this.diskIndex = new ConcurrentHashMap();
      // At least one of the two limits must be nonzero.
      if (memoryLimit == 0 && diskLimit == 0L) {
         throw new IllegalStateException("Disable memoryCache and diskCache at the same time!");
      }
      this.diskEnabled = diskLimit != 0L;

      Logger.info(StringConcat.concatWithInt("initMemoryCache, limit is ", memoryLimit));
      if (this.memoryCache == null) {
         this.memoryCache = new MemoryRemovalListener(memoryLimit, this);
      }

      if (this.diskEnabled) {
         // Version code is the current time in whole seconds.
         int versionCode = (int) (new Date().getTime() / 1000);
         Logger.info("initDiskLruCache, limit is " + diskLimit);
         if (this.diskCache != null) {
            com.alravo.core.utils.libcore.io.DiskLruCache diskCache = this.diskCache;
            Intrinsics.checkNotNull(diskCache);
            // the disk cache counts as closed once its journal writer is gone
            boolean closed;
            synchronized (diskCache) {
               closed = diskCache.journalWriter == null;
            }
            if (!closed) {
               return;
            }
         }

         try {
            // If opening fails the error is printed and diskCache stays null, so every lookup
            // falls back to memory only.
            this.diskCache = com.alravo.core.utils.libcore.io.DiskLruCache.open(cacheDir, versionCode, diskLimit);
            com.alravo.core.utils.libcore.io.DiskLruCache diskCache = this.diskCache;
            Intrinsics.checkNotNull(diskCache);
            // Registers this object so disk evictions arrive in onEntryRemoved.
            diskCache.listener = this;
         } catch (IOException e) {
            e.printStackTrace();
         }
      }
   }

   /**
    * Returns the cached segment or null. fromDisk is set true only when the segment was read back
    * from disk during this call.
    */
   public final SegmentBase getSegment(String segId) {
      Intrinsics.checkNotNullParameter(segId, "segId");
      String dskid = KeyHasher.hash(segId);
      if (this.diskEnabled && this.diskCache != null) {
         com.alravo.core.utils.libcore.io.DiskLruCache diskCache = this.diskCache;
         Intrinsics.checkNotNull(diskCache);
         boolean closed;
         synchronized (diskCache) {
            closed = diskCache.journalWriter == null;
         }
         // The disk path runs only while the journal writer exists; otherwise the lookup falls
         // through to memory alone.
         if (!closed) {
            InsertionOrderCache memoryCache = this.memoryCache;
            if (memoryCache == null) {
               Intrinsics.throwUninitializedPropertyAccessException("memoryCache");
            }

            SegmentBase segment = (SegmentBase) memoryCache.get(segId);
            if (segment == null) {
               if (LoggerConfig.isDebug()) {
                  Logger.debug(StringUtil.concat("getSegment ", segId, " from diskCache"));
               }

               InputStream inputStream = null;
               ObjectInputStream objectStream = null;

               try {
                  com.alravo.core.utils.libcore.io.DiskLruCache diskCache1 = this.diskCache;
                  Intrinsics.checkNotNull(diskCache1);
                  com.alravo.core.utils.libcore.io.Snapshot snapshot = diskCache1.get(dskid);
                  if (snapshot != null) {
                     inputStream = snapshot.ins[0];
                     objectStream = new ObjectInputStream(inputStream);
                     // Deserializes the first value of the snapshot. On a hit its length is added
                     // to memorySize and it is put into memory so the next lookup skips the disk.
                     SegmentBase diskSegment = (SegmentBase) objectStream.readObject();
                     segment = diskSegment;
                     if (diskSegment != null) {
                        this.memorySize.addAndGet(diskSegment.getBufLength());
                        InsertionOrderCache memoryCache1 = this.memoryCache;
                        if (memoryCache1 == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("memoryCache");
                        }

                        memoryCache1.put(segId, diskSegment);
                     }
                  } else {
                     segment = null;
                  }
               } catch (IOException e) {
                  // Read or class-loading failures are printed and leave segment null, so the
                  // caller gets null.
                  e.printStackTrace();
               } catch (ClassNotFoundException e) {
                  e.printStackTrace();
               } finally {
                  ChannelUtils.closeQuietly(objectStream);
                  ChannelUtils.closeQuietly(inputStream);
               }

               if (segment == null) {
                  return (SegmentBase)null;
               }

               // A deserialized segment whose own id differs from segId is not returned.
               if (!Intrinsics.areEqual(segment.getSegId(), segId)) {
                  Logger.error("diskCache segId " + segment.getSegId() + " not match " + segId);
                  return (SegmentBase)null;
               }

               segment.setFromDisk(true);
            } else {
               segment.setFromDisk(false);
            }

            return segment;
         }
      }

      if (LoggerConfig.isDebug()) {
         Logger.debug(StringUtil.concat("getSegment ", segId, " from memoryCache"));
      }

      MemoryRemovalListener memoryCache2 = this.memoryCache;
      if (memoryCache2 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("memoryCache");
      }

      SegmentBase segment = (SegmentBase)memoryCache2.get(segId);
      if (segment != null) {
         segment.setFromDisk(false);
      }

      return segment;
   }

   /**
    * Segments with a zero buffer length are ignored entirely: they are not cached and the observer
    * is not told.
    */
   public final void put(String segId, SegmentBase seg) {
      Intrinsics.checkNotNullParameter(segId, "key");
      Intrinsics.checkNotNullParameter(seg, "seg");
      int bufLength = seg.getBufLength();
      if (bufLength != 0) {
         if (LoggerConfig.isDebug()) {
            Logger.debug(StringBuilderUtil.start("memoryCache put segId ", segId, ", currentMemorySize ").append(this.memorySize.get()).toString());
         }

         int currentSize = this.memorySize.get();
         InsertionOrderCache memoryCache;
         // 35 MiB
         if (currentSize + seg.getBufLength() >= 36700160) {
            StringBuilder builder = new StringBuilder("trim memory seg count to ");
            memoryCache = this.memoryCache;
            if (memoryCache == null) {
               Intrinsics.throwUninitializedPropertyAccessException("memoryCache");
            }

            int count;
            synchronized (memoryCache) {
               count = memoryCache.map.size();
            }

            Logger.warn(builder.append(count - 1).toString());
            memoryCache = this.memoryCache;
            if (memoryCache == null) {
               Intrinsics.throwUninitializedPropertyAccessException("memoryCache");
            }

            InsertionOrderCache memoryCache1 = this.memoryCache;
            if (memoryCache1 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("memoryCache");
            }

            memoryCache.trimTo(memoryCache1.size() - 1);
         }

         memoryCache = this.memoryCache;
         if (memoryCache == null) {
            Intrinsics.throwUninitializedPropertyAccessException("memoryCache");
         }

         memoryCache.put(segId, seg);
         this.memorySize.addAndGet(seg.getBufLength());
         if (this.diskEnabled && this.diskCache != null) {
            com.alravo.core.utils.libcore.io.DiskLruCache diskCache = this.diskCache;
            Intrinsics.checkNotNull(diskCache);
            if (!diskCache.isClosed()) {
               Intrinsics.checkNotNullParameter(segId, "key");
               String key = KeyHasher.hash(segId);
               OutputStream outputStream = null;
               ObjectOutputStream objectStream = null;

               try {
                  com.alravo.core.utils.libcore.io.DiskLruCache diskCache1 = this.diskCache;
                  Intrinsics.checkNotNull(diskCache1);
                  // A null editor skips the disk write and the diskIndex entry, leaving the
                  // segment in memory only.
                  com.alravo.core.utils.libcore.io.Editor editor = diskCache1.edit(key);
                  if (editor != null) {
                     if (LoggerConfig.isDebug()) {
                        Logger.debug("diskCache save segment " + key + " length " + seg.getBufLength());
                     }

                     outputStream = editor.b();
                     objectStream = new ObjectOutputStream(outputStream);
                     objectStream.writeObject(seg);
                     editor.commit();
                     com.alravo.core.utils.libcore.io.DiskLruCache diskCache2 = this.diskCache;
                     Intrinsics.checkNotNull(diskCache2);
                     // Flushes the journal right after the commit so the new entry is recorded at
                     // once.
                     diskCache2.flush();
                     // diskIndex is filled only here, so contains counts disk entries written by
                     // this instance's put, not ones found later by getSegment.
                     this.diskIndex.put(key, new Triple<>(seg.getSN(), seg.getSegId(), seg.getLevel()));
                  }
               } catch (IOException e) {
                  e.printStackTrace();
               } catch (IllegalStateException e) {
                  e.printStackTrace();
               } finally {
                  ChannelUtils.closeQuietly(objectStream);
                  ChannelUtils.closeQuietly(outputStream);
               }
            }
         }

         // The observer hears about the segment after caching, whether or not the disk write
         // succeeded.
         SegmentManager.Observer observer = this.observer;
         if (observer != null) {
            observer.onSegmentAdded(seg.getSegId(), seg);
            return;
         }
      }

   }

   /**
    * With disk open, the answer is true if the hashed key is in diskIndex or the id is in memory.
    * It checks the index, not the disk files.
    */
   public final boolean contains(String segId) {
      Intrinsics.checkNotNullParameter(segId, "segId");
      InsertionOrderCache memoryCache;
      if (this.diskEnabled && this.diskCache != null) {
         com.alravo.core.utils.libcore.io.DiskLruCache diskCache = this.diskCache;
         Intrinsics.checkNotNull(diskCache);
         boolean closed;
         synchronized (diskCache) {
            closed = diskCache.journalWriter == null;
         }
         if (!closed) {
            Intrinsics.checkNotNullParameter(segId, "key");
            String key = KeyHasher.hash(segId);
            if (!this.diskIndex.containsKey(key)) {
               memoryCache = this.memoryCache;
               if (memoryCache == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("memoryCache");
               }

               if (memoryCache.get(segId) == null) {
                  return false;
               }
            }

            return true;
         }
      }

      memoryCache = this.memoryCache;
      if (memoryCache == null) {
         Intrinsics.throwUninitializedPropertyAccessException("memoryCache");
      }

      return memoryCache.get(segId) != null;
   }

   /**
    * Called by the disk cache on eviction. Keys with no diskIndex entry are only logged.
    */
   @Override
   public final void onEntryRemoved(String key) {
      Intrinsics.checkNotNullParameter(key, "key");
      Logger.info("onEntryRemoved " + key);
      if (!this.entryRemoved) {
         this.entryRemoved = true;
      }

      Triple removed = (Triple)this.diskIndex.get(key);
      if (removed == null) {
      } else {
         this.diskIndex.remove(key);
         SegmentManager.Observer observer = this.observer;
         if (observer != null) {
            // Reports the removed segment's SN, id and level taken from the stored Triple.
            observer.onDiskSegmentRemoved(((Number)removed.first).longValue(), (String)removed.second, ((Number)removed.third).intValue());
         }

      }
   }

   public final void clear() {
      // Drops the observer first so no later callbacks reach it.
      this.observer = (SegmentManager.Observer)null;
      this.diskIndex.clear();
      InsertionOrderCache memoryCache = this.memoryCache;
      if (memoryCache == null) {
         Intrinsics.throwUninitializedPropertyAccessException("memoryCache");
      }

      synchronized (memoryCache) {
         // trimTo(-1) empties the memory cache.
         memoryCache.trimTo(-1);
      }

      this.memorySize.set(0);
      if (this.diskEnabled) {
         com.alravo.core.utils.libcore.io.DiskLruCache diskCache = this.diskCache;
         if (diskCache != null) {
            // Detaches this listener before closing, so nothing done while closing reaches
            // onEntryRemoved.
            diskCache.listener = null;
         }

         diskCache = this.diskCache;
         if (diskCache != null) {
            diskCache.close();
         }

         ((FixedThreadPool)FixedThreadPool.factory.getValue()).execute(() -> deleteCacheDir(this));
      }

   }

   /**
    * Runs on a pool thread from clear. A failed delete is logged with the directory path rather
    * than thrown.
    */
   public static final void deleteCacheDir(SegmentCache cache) {
      Intrinsics.checkNotNullParameter(cache, "this$0");

      try {
         File dir = cache.cacheDir;
         if (dir != null) {
            FilesKt.deleteRecursively(dir);
         }
      } catch (Exception e) {
         StringBuilder builder = new StringBuilder("delete cacheDir ");
         File dir = cache.cacheDir;
         Logger.error(TextUtils2.concat(builder, dir != null ? dir.getAbsolutePath() : null, " failed"));
      }

   }
}
