package com.alravo.core.p2p

import com.galvilor.libdc.MessageHandler

/**
 * Moves each message of the data channel onto the channel's own thread, where the listener gets
 * it: text as JSON, binary as a buffer.
 */
internal class DataChannelMessageHandler(private val peerChannel: PeerChannel) : MessageHandler {
    override fun onText(text: String) {
        peerChannel.execute(PeerChannelSetupDcOnText1(peerChannel, text))
    }

    override fun onBinary(data: ByteArray) {
        peerChannel.execute(PeerChannelSetupDcOnBinary1(peerChannel, data))
    }
}
