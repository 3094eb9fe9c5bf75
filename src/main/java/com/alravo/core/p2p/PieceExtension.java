package com.alravo.core.p2p;

/**
 * Extra facts a PIECE header may carry: the peer the data came from, how many of its packets were
 * still missing there (incompletes), and a hash of the data.
 */
public final class PieceExtension {
    public final String from;
    public final int incompletes;
    public final String hash;

    public PieceExtension(String from, int incompletes, String hash) {
        this.from = from;
        this.incompletes = incompletes;
        this.hash = hash;
    }
}
