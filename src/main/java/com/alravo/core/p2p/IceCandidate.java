package com.alravo.core.p2p;

/**
 * A remote ICE candidate kept until the connection can take it.
 */
public final class IceCandidate {
    public final String candidate;
    public final int sdpMLineIndex;
    public final String sdpMid;

    public IceCandidate(String candidate, int sdpMLineIndex, String sdpMid) {
        this.candidate = candidate;
        this.sdpMLineIndex = sdpMLineIndex;
        this.sdpMid = sdpMid;
    }
}
