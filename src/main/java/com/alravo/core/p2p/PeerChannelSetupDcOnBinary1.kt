/*
 * Passes a received binary message to the listener, wrapped without copying in a ByteBuffer, and
 * drops it when no listener is set.
 */
package com.alravo.core.p2p

internal class PeerChannelSetupDcOnBinary1(
    private val peerChannel: PeerChannel,
    private val msg: ByteArray
) : Function0<Unit> {
    override fun invoke() {
        if (peerChannel.listener != null) {
            val msgMy = java.nio.ByteBuffer.wrap(msg)
            peerChannel.listener!!.didReceiveBinaryMessage(msgMy)
        }
    }
}
