/*
 * Relays one HLS PeerRequest's segment data to a remote peer's upload. On the initial buffers it
 * records the segment as COMPLETE, with the request size, on the HlsPeer. Held buffers are queued
 * while uploading. onData and onAbort close the upload later when needed.
 */
package com.alravo.core.hls

import com.alravo.core.logger.Logger
import com.alravo.core.p2p.DataChannelPeer
import com.alravo.core.p2p.PeerRequest
import com.alravo.core.p2p.StreamListener
import com.alravo.core.segment.SegmentState
import java.nio.ByteBuffer

internal class HlsStreamListener(
    private val peer: DataChannelPeer,
    private val sequence: Long,
    private val index: Int,
    private val request: PeerRequest
) : StreamListener {

    override fun onInitialBufferArray(bufArr: MutableList<ByteBuffer>) {
        (peer as HlsPeer).updateSegmentState(sequence, index, request.segId, SegmentState.COMPLETE, request.size)
        if (bufArr.isNotEmpty() && peer.uploading) {
            for (i in bufArr.indices) {
                peer.enqueueSend(bufArr[i])
            }
        }
        // Example: with attachments 3 and two buffers held, the upload stays open until an onData
        // call arrives with finish true.
        if (bufArr.size == request.attachments) {
            peer.finishUpload()
        } else {
            Logger.debug("syn had ${bufArr.size}/${request.attachments} packets, wait for remain from upstream")
        }
    }

    override val peerId: String
        get() = peer.remoteId

    override fun onAbort(reason: String, msg: String?) {
        peer.sendPieceAbort(reason, msg, true)
        peer.finishUpload()
    }

    override fun onData(data: ByteBuffer, finish: Boolean) {
        if (peer.uploading) {
            peer.enqueueSend(data)
        }
        if (finish) {
            peer.finishUpload()
        }
    }
}
