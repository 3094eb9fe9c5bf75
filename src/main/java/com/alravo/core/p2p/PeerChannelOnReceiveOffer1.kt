/*
 * Creates the peer connection from a received offer SDP via createConnection(false, sdp) and
 * stores it on the channel.
 */
package com.alravo.core.p2p

internal class PeerChannelOnReceiveOffer1(
    private val peerChannel: PeerChannel,
    private val sdpDescription: String?
) : Function0<Unit> {
    override fun invoke() {
        peerChannel.peerConnection = peerChannel.createConnection(false, sdpDescription)
    }
}
