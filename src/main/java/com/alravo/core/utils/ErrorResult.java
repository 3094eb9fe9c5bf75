/*
 * Records that asking one DoH provider failed, with the exception it raised.
 */
package com.alravo.core.utils;

public final class ErrorResult extends ProviderResult {
    public final Exception error;

    public ErrorResult(CachingFallbackDns.DoHProvider provider, Exception error) {
        super(provider);
        this.error = error;
    }
}
