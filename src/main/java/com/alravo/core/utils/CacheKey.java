package com.alravo.core.utils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Key on the hostname string alone. Matching is exact and case-sensitive, so "A.com" and "a.com"
 * are different keys.
 */
public final class CacheKey {
    public final String hostname;

    public CacheKey(String hostname) {
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        this.hostname = hostname;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hostname, ((CacheKey) obj).hostname)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.hostname.hashCode();
    }

    @Override
    public final String toString() {
        return "CacheKey(hostname=" + this.hostname + ")";
    }
}
