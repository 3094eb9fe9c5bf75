package com.alravo.core.abs.mpd.manifest;

public final class TextUtils2 {
    private TextUtils2() {
    }

    /**
     * Appends both parts to builder and returns the whole text; a null part is written as "null".
     */
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
