package com.alravo.core.tracking;

/**
 * The region whose tracker and signal servers the SDK uses by default.
 */
public enum TrackerZone {
    Europe,
    HongKong,
    USA,
    China
}
