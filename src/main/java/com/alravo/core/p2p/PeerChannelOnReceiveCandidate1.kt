/*
 * Adds one ICE candidate received from the remote side to the peer connection, or stores it in
 * callbacks so that PeerChannelOnReceiveAnswer1 can replay it later. Nothing happens when there is
 * no connection or the channel is already connected. While signaling is still HAVELOCALOFFER,
 * meaning the remote answer is not yet applied, the candidate is queued at once; otherwise it is
 * added and queued only if adding throws.
 */
package com.alravo.core.p2p

import com.galvilor.libdc.SignalingState
import com.alravo.core.dash.ErrorMessageUtils
import com.alravo.core.dash.StackTraceUtils
import com.alravo.core.logger.Logger

internal class PeerChannelOnReceiveCandidate1(
    private val peerChannel: PeerChannel,
    private val candidateMessage: String,
    private val sdpMid: String,
    private val sdpMLineIndex: Int
) : Function0<Unit> {
    override fun invoke() {
        if (peerChannel.peerConnection == null || peerChannel.connected) {
            return
        }
        if (peerChannel.peerConnection!!.signalingState() != SignalingState.HAVELOCALOFFER)
            try {
                peerChannel.peerConnection!!.addRemoteCandidate(candidateMessage, sdpMid)
            } catch (e: Exception) {
                Logger.error(ErrorMessageUtils.stackTraceToString(StackTraceUtils.prepareWriter(e, "<this>"), e))
                val signalingState = peerChannel.peerConnection!!.signalingState().toString()
                val gatheringState = peerChannel.peerConnection!!.gatheringState().toString()
                Logger.warn("${peerChannel.label} addRemoteCandidate error: signalingState $signalingState gatheringState $gatheringState iceState ${peerChannel.peerConnection!!.state()}, store it")
                // The replay reads only candidate and sdpMid from this entry, so sdpMLineIndex is
                // carried along but unused there.
                peerChannel.callbacks.add(IceCandidate(candidateMessage, sdpMLineIndex, sdpMid))
            }
        else {
            val signalingState: String = peerChannel.peerConnection!!.signalingState().toString()
            Logger.warn("${peerChannel.label} addIceCandidate error: signalingState is $signalingState, store it")
            peerChannel.callbacks.add(IceCandidate(candidateMessage, sdpMLineIndex, sdpMid))
        }
    }
}
