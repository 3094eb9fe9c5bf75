package com.alravo.core.utils;

import java.net.InetAddress;
import java.util.List;

/**
 * The last addresses resolved for a host and when they were stored; used only when every lookup
 * fails.
 */
public final class FallbackEntry {
    public final List<InetAddress> addresses;
    public final long storedAt;

    public FallbackEntry(List<InetAddress> addresses, long storedAt) {
        this.addresses = addresses;
        this.storedAt = storedAt;
    }
}
