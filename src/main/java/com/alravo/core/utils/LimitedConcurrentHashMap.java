/*
 * Bounds a ConcurrentHashMap with a queue of keys beside it, in first-insertion order. put evicts
 * keys from the head of the queue until the map fits maxSize, and remove keeps the queue in step
 * with the map.
 */
package com.alravo.core.utils;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * A concurrent map of at most maxSize keys: adding a new key beyond that drops the oldest one.
 */
public final class LimitedConcurrentHashMap<K, V> extends ConcurrentHashMap<K, V> {
    private final int maxSize;
    private final ConcurrentLinkedQueue<K> order = new ConcurrentLinkedQueue<>();

    public LimitedConcurrentHashMap(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public V put(K key, V value) {
        V previous = super.put(key, value);
        // Only a new key joins the queue, so replacing a value keeps its old place and eviction
        // follows first insertion, not last write.
        if (previous == null) {
            order.add(key);
            // With maxSize 2, putting a, b, then c leaves b and c; super.remove skips this class's
            // queue scan, since the key was just polled.
            while (size() > maxSize) {
                K eldest = order.poll();
                if (eldest == null) {
                    break;
                }
                super.remove(eldest);
            }
        }
        return previous;
    }

    @Override
    public V remove(Object key) {
        V removed = super.remove(key);
        if (removed != null) {
            for (Iterator<K> it = order.iterator(); it.hasNext(); ) {
                if (it.next().equals(key)) {
                    it.remove();
                    break;
                }
            }
        }
        return removed;
    }
}
