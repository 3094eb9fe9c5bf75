/*
 * Piece-data callback bound to one peer. It ignores data once the synthesizer is finished,
 * initialises pieces from the first request while pieceBuffer is empty, and forwards data only
 * when the request's sn and segId match the synthesizer's.
 */
package com.alravo.core.p2p

import com.alravo.core.logger.Logger
import java.nio.ByteBuffer

internal class SynthesizerSetupPeer1(
    private val synthesizer: Synthesizer,
    private val peer: DataChannelPeer
) : Function3<ByteBuffer, Int, PeerRequest, Unit> {
    override fun invoke(p1: ByteBuffer, p2: Int, p3: PeerRequest) {
        if (synthesizer.finished) {
            return
        }
        if (synthesizer.pieceBuffer.isEmpty()) {
            synthesizer.initPieces(peer, p3)
        }
        if (p3.sn == synthesizer.sn && p3.segId == synthesizer.segId) {
            synthesizer.onPieceData(peer, p1, p2, p3)
        } else {
            // Data that does not match is logged with its data sn p2 and then discarded.
            Logger.error("pieceDataCallback ${p3.segId}-${p3.sn} not match ${synthesizer.segId}-${synthesizer.sn} dataSn $p2")
        }
    }

}
