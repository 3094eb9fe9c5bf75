package com.alravo.core.p2p;

/**
 * A peer's network (ASN) and country, either may be unknown.
 */
public final class Region {
    public final String asn;
    public final String country;

    public Region(String asn, String country) {
        this.asn = asn;
        this.country = country;
    }
}
