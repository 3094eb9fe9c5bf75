/*
 * Task that creates a peer channel's connection with createConnection(true, null) and stores it in
 * peerConnection, logging the channel label only when debug logging is on.
 */
package com.alravo.core.p2p

import com.alravo.core.logger.Logger
import com.alravo.core.logger.LoggerConfig

internal class PeerChannelCreatePeerConnection(
    private val peerChannel: PeerChannel
) : Function0<Unit> {
    override fun invoke() {
        if (LoggerConfig.isDebug())
            Logger.info("createPeerConnection for ${peerChannel.label}")
        peerChannel.peerConnection = peerChannel.createConnection(true, null)
    }
}
