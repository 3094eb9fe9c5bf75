package com.alravo.core.tracking;

public enum StreamingType {
    HLS("hls"),
    DASH("dash");

    private final String value;

    StreamingType(String value) {
        this.value = value;
    }

    /**
     * The name the tracker knows the type by.
     */
    public final String value() {
        return value;
    }
}
