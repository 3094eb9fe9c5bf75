/*
 * Ends the synthesizer's synthesis with true as the second argument, forwarding
 * shouldWaitForRemain as the first.
 */
package com.alravo.core.p2p

internal class SynthesizerGetTimeoutTask1(
    private val synthesizer: Synthesizer, private val shouldWaitForRemain: Boolean
) : Function0<Unit> {
    override fun invoke() {
        synthesizer.finishSynthesis(shouldWaitForRemain, true)
    }
}
