/*
 * Handles the result of a buffered data-channel send: a failure clears the peer's flushing flag
 * and logs an error, while success keeps draining the send queue.
 */
package com.alravo.core.p2p

import com.alravo.core.logger.Logger

internal class DataChannelSendDataSync1(
    private val dataChannelPeer: DataChannelPeer
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (!p1) {
            dataChannelPeer.flushing = false
            Logger.error("datachannel send buffer error!")
        } else {
            dataChannelPeer.flushSendQueue()
        }
    }

}
