package com.alravo.core.geoip;

/**
 * Where the tracker places this device: its country and network (ASN), either may be unknown.
 */
public final class GeoIpInfo {
    public final String country;
    public final String asn;

    public GeoIpInfo(String country, String asn) {
        this.country = country;
        this.asn = asn;
    }
}
