/*
 * Holds LIVE_MAP_LIMIT, a private integer constant set to 80.
 */
package com.alravo.sdk;

public final class MpdProxyKt {
    private static final int LIVE_MAP_LIMIT = 80;
}
