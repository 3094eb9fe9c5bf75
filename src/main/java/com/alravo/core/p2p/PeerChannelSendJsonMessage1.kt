/*
 * Sends a text message over the peer channel's data channel; the message is silently dropped when
 * the data channel is missing or not open.
 */
package com.alravo.core.p2p

import com.alravo.core.dash.ErrorMessageUtils
import com.alravo.core.dash.StackTraceUtils
import com.alravo.core.logger.Logger

internal class PeerChannelSendJsonMessage1(
    private val peerChannel: PeerChannel, private val msg: String
) : Function0<Unit> {
    override fun invoke() {
        if (peerChannel.dataChannel != null && peerChannel.dataChannel!!.isOpen) {
            try {
                peerChannel.dataChannel!!.sendText(msg)
            } catch (e: Exception) {
                Logger.warn(ErrorMessageUtils.stackTraceToString(StackTraceUtils.prepareWriter(e, "<this>"), e))
                // A send failure on a channel that is not yet destroyed marks it disconnected and
                // tells the listener it closed; after destroy the failure is only logged.
                if (!peerChannel.destroyed) {
                    peerChannel.connected = false
                    peerChannel.listener?.peerChannelDidClose()
                }
            }

        }
    }
}
