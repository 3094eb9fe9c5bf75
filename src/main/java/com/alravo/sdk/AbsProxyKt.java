/*
 * Holds the loopback IPv4 address as a shared string constant.
 */
package com.alravo.sdk;

public final class AbsProxyKt {
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String LOCAL_IP = "127.0.0.1";
}
