package com.alravo.core.utils;

/**
 * A ProviderResult holding only its DoH provider and nothing else.
 */
public final class CancelledResult extends ProviderResult {
    public CancelledResult(CachingFallbackDns.DoHProvider provider) {
        super(provider);
    }
}
