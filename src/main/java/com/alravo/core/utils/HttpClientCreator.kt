package com.alravo.core.utils

import okhttp3.Dns
import unnamed.OkHttpClient

object HttpClientCreator : () -> OkHttpClient {
    /**
     * Each call builds a new client with its own DNS cache, so keep one instance to share the
     * cache.
     */
    override fun invoke(): OkHttpClient {
        val baseDns = Dns.SYSTEM
        // Positive answers are kept 600 s, negative ones only 5 s.
        val config = DnsConfig(
            upstream = baseDns,
            providers = listOf(
                CachingFallbackDns.DoHProvider.CLOUDFLARE,
                CachingFallbackDns.DoHProvider.ALIBABA,
                CachingFallbackDns.DoHProvider.QUAD9,
                CachingFallbackDns.DoHProvider.OPENDNS,
                CachingFallbackDns.DoHProvider.NEXTDNS,
            ),
            format = CachingFallbackDns.DoHFormat.WIRE,
            positiveTtlSec = 600,
            negativeTtlSec = 5,
            nonPublicIps = DnsConfig.NON_PUBLIC_IPS,
            keepNonPublicLast = false,
        )
        val cachingDns = CachingFallbackDns(config)

        val httpClient =
            OkHttpClient
                .Builder()
                .dns(cachingDns)
                .build()

        return httpClient
    }
}
