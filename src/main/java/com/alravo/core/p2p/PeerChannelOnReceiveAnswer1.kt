/*
 * Applies a received answer SDP to the peer connection, then replays ICE candidates that were
 * queued in callbacks while they could not be added. If setting the remote description throws, the
 * error and the SDP are logged and the task returns, leaving the queue untouched. After a
 * successful set, queued candidates are replayed only while the channel is not connected and
 * signaling has left HAVELOCALOFFER, and the queue is cleared either way.
 */
package com.alravo.core.p2p

import com.galvilor.libdc.SignalingState
import com.alravo.core.dash.ErrorMessageUtils
import com.alravo.core.dash.StackTraceUtils
import com.alravo.core.logger.Logger

internal class PeerChannelOnReceiveAnswer1(
    private val peerChannel: PeerChannel, private val sdpDescription: String?
) : Function0<Unit> {
    override fun invoke() {
        // A null connection or a null SDP makes the task a no-op, so queued candidates stay in
        // place.
        if (peerChannel.peerConnection != null && sdpDescription != null) {
            try {
                peerChannel.peerConnection!!.setRemoteDescription(sdpDescription)
            } catch (e: Exception) {
                Logger.error(ErrorMessageUtils.stackTraceToString(StackTraceUtils.prepareWriter(e, "<this>"), e))
                Logger.error(sdpDescription)
                return
            }
            if (!peerChannel.connected) {
                // Uses the same HAVELOCALOFFER check that PeerChannelOnReceiveCandidate1 applies
                // before adding a candidate directly.
                if (peerChannel.peerConnection != null && peerChannel.peerConnection!!.signalingState() != SignalingState.HAVELOCALOFFER) {
                    val iterator = peerChannel.callbacks.iterator()
                    while (iterator.hasNext()) {
                        val element = iterator.next()
                        if (element != null) {
                            try {
                                Logger.info("${peerChannel.label} addRemoteCandidate from pendingCandidates")
                                peerChannel.peerConnection!!.addRemoteCandidate(element.candidate, element.sdpMid)
                            } catch (e: Exception) {
                                Logger.error(ErrorMessageUtils.stackTraceToString(StackTraceUtils.prepareWriter(e, "<this>"), e))
                                val signalingState =  peerChannel.peerConnection!!.signalingState().toString()
                                val gatheringState =  peerChannel.peerConnection!!.gatheringState().toString()
                                Logger.warn("signalingState $signalingState gatheringState $gatheringState iceState ${ peerChannel.peerConnection!!.state()}")
                            }
                        }
                    }
                }
            }
            // Runs even when the replay was skipped, for example when already connected, so these
            // candidates are not replayed by a later answer.
            peerChannel.callbacks.clear()
        }
    }
}
