package com.alravo.core.utils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Resolved addresses and an optional ttl. The ttl is null when none was given.
 */
public final class DnsResult {
    public final List addresses;
    public final Long ttl;

    public DnsResult(List addresses, Long ttl) {
        Intrinsics.checkNotNullParameter(addresses, "addresses");
        this.addresses = addresses;
        this.ttl = ttl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DnsResult)) {
            return false;
        }
        DnsResult dnsResult = (DnsResult) obj;
        if (!Intrinsics.areEqual(this.addresses, dnsResult.addresses)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ttl, dnsResult.ttl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.addresses.hashCode() * 31;
        Long ttl = this.ttl;
        // A null ttl contributes 0, so the hash equals 31 * addresses hash.
        return hashCode + (ttl == null ? 0 : ttl.hashCode());
    }

    @Override
    public final String toString() {
        return "DnsResult(addresses=" + this.addresses + ", ttl=" + this.ttl + ")";
    }
}
