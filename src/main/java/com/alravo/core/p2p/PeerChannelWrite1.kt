/*
 * Writes a String as text or a ByteBuffer as binary to the open data channel. Other types, and a
 * missing or closed channel, are ignored. A send failure before destroy marks the channel
 * disconnected and notifies the listener.
 */
package com.alravo.core.p2p

import com.alravo.core.dash.ErrorMessageUtils
import com.alravo.core.dash.StackTraceUtils
import com.alravo.core.logger.Logger
import java.nio.ByteBuffer

internal class PeerChannelWrite1(
    private val peerChannel: PeerChannel,
    private val data: Any
) : Function0<Unit> {
    override fun invoke() {
        if (peerChannel.dataChannel != null && peerChannel.dataChannel!!.isOpen) {
            try {
                if (data is String) {
                    peerChannel.dataChannel!!.sendText(data)
                } else if (data is ByteBuffer) {
                    // Copies only the remaining bytes through a duplicate, so the caller's buffer
                    // position stays unchanged; for example, position 4 and limit 10 send 6 bytes.
                    val bytes = ByteArray(data.remaining())
                    data.duplicate().get(bytes)
                    peerChannel.dataChannel!!.sendBinary(bytes)
                }
            } catch (e: Exception) {
                Logger.warn(ErrorMessageUtils.stackTraceToString(StackTraceUtils.prepareWriter(e, "<this>"), e))
                if (!peerChannel.destroyed) {
                    peerChannel.connected = false
                    peerChannel.listener?.peerChannelDidClose()
                }
            }

        }
    }
}
