package com.alravo.core.utils

import okhttp3.Dns
import okhttp3.OkHttpClient

object HttpClientCreator : () -> OkHttpClient {
    /**
     * Each call builds a new client with its own DNS cache, so keep one instance to share the
     * cache.
     */
    override fun invoke(): OkHttpClient {
        val baseDns = Dns.SYSTEM
        // Positive answers are kept 600 s, and each DoH provider gets 5 s to answer. A loopback or
        // unspecified answer from the system DNS is used only when it is the only one.
        val config = DnsConfig(
            baseDns,
            listOf(
                CachingFallbackDns.DoHProvider.CLOUDFLARE,
                CachingFallbackDns.DoHProvider.ALIBABA,
                CachingFallbackDns.DoHProvider.QUAD9,
                CachingFallbackDns.DoHProvider.OPENDNS,
                CachingFallbackDns.DoHProvider.NEXTDNS,
            ),
            CachingFallbackDns.DoHFormat.WIRE,
            600,
            5,
            DnsConfig.NON_PUBLIC_IPS,
            true,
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
