package com.alravo.core.utils;

import kotlin.collections.SetsKt;
import java.util.List;
import java.util.Set;

import okhttp3.Dns;
import kotlin.jvm.internal.Intrinsics;

/**
 * DNS settings. Equality covers all seven fields.
 */
public final class DnsConfig {
    /**
     * Loopback, unspecified and broadcast addresses in IPv4 and IPv6 notation.
     */
    public static final Set NON_PUBLIC_IPS = SetsKt.setOf("127.0.0.1", "0.0.0.0", "255.255.255.255", "::1", "::");
    public final long cacheTtlSeconds;
    public final boolean allowNonPublicIpFallback;
    public final Set blacklistedIps;
    public final Dns primaryDns;
    public final CachingFallbackDns.DoHFormat dohFormat;
    public final List dohProviders;
    public final long timeoutSeconds;

    public DnsConfig(Dns primaryDns, List dohProviders, CachingFallbackDns.DoHFormat dohFormat, long cacheTtlSeconds, long timeoutSeconds, Set blacklistedIps, boolean allowNonPublicIpFallback) {
        Intrinsics.checkNotNullParameter(primaryDns, "primaryDns");
        Intrinsics.checkNotNullParameter(dohProviders, "dohProviders");
        Intrinsics.checkNotNullParameter(dohFormat, "dohFormat");
        Intrinsics.checkNotNullParameter(blacklistedIps, "blacklistedIps");
        this.primaryDns = primaryDns;
        this.dohProviders = dohProviders;
        this.dohFormat = dohFormat;
        this.cacheTtlSeconds = cacheTtlSeconds;
        this.timeoutSeconds = timeoutSeconds;
        this.blacklistedIps = blacklistedIps;
        this.allowNonPublicIpFallback = allowNonPublicIpFallback;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DnsConfig)) {
            return false;
        }
        DnsConfig dnsConfig = (DnsConfig) obj;
        if (!Intrinsics.areEqual(this.primaryDns, dnsConfig.primaryDns)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dohProviders, dnsConfig.dohProviders)) {
            return false;
        }
        if (this.dohFormat != dnsConfig.dohFormat) {
            return false;
        }
        if (this.cacheTtlSeconds != dnsConfig.cacheTtlSeconds) {
            return false;
        }
        if (this.timeoutSeconds != dnsConfig.timeoutSeconds) {
            return false;
        }
        if (!Intrinsics.areEqual(this.blacklistedIps, dnsConfig.blacklistedIps)) {
            return false;
        }
        return this.allowNonPublicIpFallback == dnsConfig.allowNonPublicIpFallback;
    }

    @Override
    public final int hashCode() {
        // Also mixes in fixed constants for settings that are not fields (tryPrimaryFirst,
        // enableLogging, filterPrivateIps, useStaleCacheOnFailure). These are the same for every
        // instance, so only the seven fields tell hashes apart, which keeps hashCode consistent
        // with equals.
        return (((((((((this.primaryDns.hashCode() * 31 + this.dohProviders.hashCode()) * 31 + this.dohFormat.hashCode()) * 31 + Boolean.hashCode(true)) * 31 + Long.hashCode(this.cacheTtlSeconds)) * 31 + Long.hashCode(this.timeoutSeconds)) * 31 + Boolean.hashCode(false)) * 31 + Boolean.hashCode(false)) * 31 + this.blacklistedIps.hashCode()) * 31 + Boolean.hashCode(true)) * 31 + Boolean.hashCode(this.allowNonPublicIpFallback);
    }

    @Override
    public final String toString() {
        // The fixed settings are printed as constants. They cannot be set through this class.
        return "Config(primaryDns=" + this.primaryDns + ", dohProviders=" + this.dohProviders + ", dohFormat=" + this.dohFormat + ", tryPrimaryFirst=true, cacheTtlSeconds=" + this.cacheTtlSeconds + ", timeoutSeconds=" + this.timeoutSeconds + ", enableLogging=false, filterPrivateIps=false, blacklistedIps=" + this.blacklistedIps + ", useStaleCacheOnFailure=true, allowNonPublicIpFallback=" + this.allowNonPublicIpFallback + ")";
    }
}
