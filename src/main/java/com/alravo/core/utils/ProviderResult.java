package com.alravo.core.utils;

/**
 * The outcome of asking one DoH provider: Success, Partial (non-public addresses only), Empty,
 * Error or Cancelled.
 */
public abstract class ProviderResult {
    public final CachingFallbackDns.DoHProvider provider;

    protected ProviderResult(CachingFallbackDns.DoHProvider provider) {
        this.provider = provider;
    }
}
