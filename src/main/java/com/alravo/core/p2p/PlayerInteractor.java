package com.alravo.core.p2p;

/**
 * Questions the SDK asks the player. The defaults answer "unknown" (-1) and "not low on memory".
 */
public class PlayerInteractor {
    /**
     * The playback position in milliseconds, or -1.
     */
    public Long onCurrentPosition() {
        return -1L;
    }

    /**
     * How many milliseconds of media the player has buffered ahead, or -1.
     */
    public Long onBufferedDuration() {
        return -1L;
    }

    public boolean onStateLowMemory() {
        return false;
    }
}
