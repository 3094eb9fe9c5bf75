/*
 * Receives a synthesizer's output segment with its info, or an error or an abort tied to a
 * PeerRequest.
 */
package com.alravo.core.p2p

import com.alravo.core.segment.SegmentBase

internal interface SynthesizerListener {
    fun onSynthesizerOutput(segment: SegmentBase, info: SynthesizerInfo)
    fun onSynthesizerError(pieceMsg: PeerRequest, segment: SegmentBase?)
    fun onSynthesizerAbort(pieceMsg: PeerRequest)
}
