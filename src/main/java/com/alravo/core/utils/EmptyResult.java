package com.alravo.core.utils;

/**
 * A ProviderResult holding only its DoH provider and nothing else.
 */
public final class EmptyResult extends ProviderResult {
    public EmptyResult(CachingFallbackDns.DoHProvider provider) {
        super(provider);
    }
}
