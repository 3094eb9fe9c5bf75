package com.alravo.core.utils;

import kotlin.collections.CollectionsKt;
import com.alravo.core.segment.SegmentBase;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bounded map that evicts by insertion order. Every public method locks on this, because
 * LinkedHashMap is not thread-safe.
 */
public abstract class InsertionOrderCache {
    public final int maxSize;
    /**
     * accessOrder is false, so get never refreshes an entry. Re-putting an existing key keeps its
     * original position.
     */
    public final LinkedHashMap map = new LinkedHashMap(16, 0.75f, false) {
        @Override
        public final Set entrySet() {
            return super.entrySet();
        }

        public Set getEntries() {
            return super.entrySet();
        }

        public Set getKeys() {
            return super.keySet();
        }

        public int getSize() {
            return super.size();
        }

        public Collection getValues() {
            return super.values();
        }

        @Override
        public final Set keySet() {
            return super.keySet();
        }

        @Override
        public boolean removeEldestEntry(@Nullable Map.Entry entry) {
            // Runs after each put and removes only the eldest entry once size exceeds maxSize.
            // With maxSize 3, the fourth distinct put drops the first one. The callback fires
            // while the entry is still in the map.
            boolean evict = size() > maxSize;
            if (evict && entry != null) {
                onEntryEvicted(entry.getKey(), entry.getValue());
            }
            return evict;
        }

        @Override
        public final int size() {
            return super.size();
        }

        @Override
        public final Collection values() {
            return super.values();
        }
    };

    public InsertionOrderCache(int maxSize) {
        this.maxSize = maxSize;
    }

    public final int size() {
        int size;
        synchronized (this) {
            size = this.map.size();
        }
        return size;
    }

    public final Object get(String str) {
        Object obj;
        synchronized (this) {
            obj = this.map.get(str);
        }
        return obj;
    }

    /**
     * Returns the value the key held before, or null. Can trigger eviction, and with it
     * onEntryEvicted.
     */
    public final Object put(String str, SegmentBase segmentBase) {
        Object put;
        synchronized (this) {
            put = this.map.put(str, segmentBase);
        }
        return put;
    }

    // Evicts the oldest entries until at most targetSize remain; a negative size evicts all of them.
    public final void trimTo(int targetSize) {
        synchronized (this) {
            while (true) {
                if (targetSize != -1 || !this.map.isEmpty()) {
                    if (targetSize >= 0) {
                        if (this.map.size() <= targetSize) {
                            break;
                        }
                    }
                    Set entrySet = this.map.entrySet();
                    Intrinsics.checkNotNullExpressionValue(entrySet, "<get-entries>(...)");
                    Map.Entry entry = (Map.Entry) CollectionsKt.firstOrNull(entrySet);
                    if (entry == null) {
                        break;
                    }
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    // The entry is removed before the callback runs, so here onEntryEvicted sees a
                    // cache without it. This order is the reverse of removeEldestEntry.
                    this.map.remove(key);
                    onEntryEvicted(key, value);
                } else {
                    break;
                }
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Always called with this cache's lock held, whether from put or from trimTo.
     */
    public abstract void onEntryEvicted(Object key, Object value);

    @Override
    public final String toString() {
        String str;
        synchronized (this) {
            str = "InsertionOrderCache(size=" + this.map.size() + ", maxSize=" + this.maxSize + ", entries=" + this.map + ")";
        }
        return str;
    }
}
