package com.alravo.core.utils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Cached addresses with an expiry time. The list is stored as given, not copied.
 */
public final class CacheEntry {
    public final List addresses;
    public final long expireTime;

    public CacheEntry(List addresses, long expireTime) {
        Intrinsics.checkNotNullParameter(addresses, "addresses");
        this.addresses = addresses;
        this.expireTime = expireTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheEntry)) {
            return false;
        }
        CacheEntry cacheEntry = (CacheEntry) obj;
        if (!Intrinsics.areEqual(this.addresses, cacheEntry.addresses)) {
            return false;
        }
        return this.expireTime == cacheEntry.expireTime;
    }

    @Override
    public final int hashCode() {
        // 31 * addresses hash plus the expireTime hash, built from the same two fields equals
        // compares.
        return Long.hashCode(this.expireTime) + (this.addresses.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CacheEntry(addresses=" + this.addresses + ", expireTime=" + this.expireTime + ")";
    }
}
