/*
 * Steps through a fixed list of domains: current returns the selected one, and advance moves on
 * and returns false when it wraps back to the first.
 */
package com.alravo.core.utils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DomainRotator {

    public final List<String> domains;
    public volatile int index = 0;

    public DomainRotator(List<String> domains) {
        Intrinsics.checkNotNullParameter(domains, "domains");
        this.domains = domains;
    }

    public final synchronized String current() {
        return domains.get(index);
    }

    public final synchronized boolean advance() {
        // With three domains, advancing from index 2 gives 0 and returns false; with an empty list
        // the modulo throws ArithmeticException.
        index = (index + 1) % domains.size();
        return index != 0;
    }
}
