/*
 * Pairs a DoH provider with the DNS result it answered successfully.
 */
package com.alravo.core.utils;

public final class SuccessResult extends ProviderResult {
    public final DnsResult result;

    public SuccessResult(CachingFallbackDns.DoHProvider provider, DnsResult result) {
        super(provider);
        this.result = result;
    }
}
