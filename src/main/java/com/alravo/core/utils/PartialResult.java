/*
 * Pairs a DoH provider with the result it gave holding only non-public addresses.
 */
package com.alravo.core.utils;

public final class PartialResult extends ProviderResult {
    public final DnsResult result;

    public PartialResult(CachingFallbackDns.DoHProvider provider, DnsResult result) {
        super(provider);
        this.result = result;
    }
}
