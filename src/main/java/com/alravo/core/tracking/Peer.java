package com.alravo.core.tracking;

/**
 * A peer the tracker or another peer told us about: its id, where it is, and the connected peer
 * that can relay our signals to it (intermediator), if any.
 */
public final class Peer {
    private String id;
    private String asn;
    private String country;
    private String intermediator;

    public Peer() {
    }

    public final String getId() {
        return id;
    }

    public final String getAsn() {
        return asn;
    }

    public final String getCountry() {
        return country;
    }

    public final String getIntermediator() {
        return intermediator;
    }

    public final void setIntermediator(String intermediator) {
        this.intermediator = intermediator;
    }

    public final String component1() {
        return id;
    }

    public final String component2() {
        return intermediator;
    }

    @Override
    public String toString() {
        return "Peer(id=" + id + ", asn=" + asn + ", country=" + country + ", intermediator=" + intermediator + ")";
    }
}
