/*
 * Follow-up check scheduled by SynthesizerSetTimeout1: it ends synthesis if no first piece has
 * arrived or hasRemainingPieces() returns true.
 */
package com.alravo.core.p2p

import com.alravo.core.logger.Logger

internal class SynthesizerSetTimeout1Inner(
    private val synthesizer: Synthesizer
) : Function0<Unit> {
    override fun invoke() {
        if (!synthesizer.firstReceived || synthesizer.hasRemainingPieces()) {
            Logger.warn("firstPieceTimerTask firstReceived ${synthesizer.firstReceived}")
            synthesizer.finishSynthesis(false, true)
        }
    }
}
