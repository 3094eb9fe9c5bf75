/*
 * Tears down a peer channel by closing and clearing its data channel and then its peer connection,
 * marking it disposed and destroyed, and shutting its executor down.
 */
package com.alravo.core.p2p

internal class PeerChannelDestroy1(
    private val peerChannel: PeerChannel
) : Function0<Unit> {
    override fun invoke() {
        if (peerChannel.dataChannel != null) {
            peerChannel.dataChannel!!.close()
            peerChannel.dataChannel = null
        }
        if (peerChannel.peerConnection != null) {
            peerChannel.peerConnection!!.close()
            peerChannel.peerConnection = null
        }
        peerChannel.disposed = true
        peerChannel.destroyed = true
        // The shutdown is skipped when the executor is already shut down.
        if (!peerChannel.executor.isShutdown)
            peerChannel.executor.shutdown()
    }

}
