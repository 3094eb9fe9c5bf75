package com.alravo.core.p2p

import java.nio.ByteBuffer

/**
 * Relays a segment to one peer while it is still being assembled: first the packets already in
 * hand, in order, then each further packet as it arrives, or the abort.
 */
interface StreamListener {
    val peerId: String
    fun onInitialBufferArray(bufArr: MutableList<ByteBuffer>)
    fun onData(data: ByteBuffer, finish: Boolean)
    fun onAbort(reason: String, msg: String?)
}
