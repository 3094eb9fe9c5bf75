package com.alravo.core.abs;

/**
 * A playlist text a peer shared, with the sequence number it was taken at.
 */
public final class SharedPlaylist {
    public final long seq;
    public final String data;

    public SharedPlaylist(long seq, String data) {
        this.seq = seq;
        this.data = data;
    }
}
