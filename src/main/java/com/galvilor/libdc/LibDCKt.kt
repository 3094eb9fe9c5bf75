/*
 * Adds a createDataChannel overload that builds a default reliable DataChannelInit when init is
 * null.
 */
package com.galvilor.libdc

fun PeerConnection.createDataChannel(
    label: String,
    init: DataChannelInit? = null
): DataChannel? = createDataChannel(
    label,
    init ?: DataChannelInit(
        Reliability(ReliabilityType.RELIABLE, false, 0),
        false,
        null,
        ""
    )
)
