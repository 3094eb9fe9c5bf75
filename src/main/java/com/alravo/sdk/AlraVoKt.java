/*
 * Holds MIN_LIBDC_VERSION, a dotted version string exposed as a constant.
 */
package com.alravo.sdk;

public final class AlraVoKt {
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String MIN_LIBDC_VERSION = "1.0.232";
}
