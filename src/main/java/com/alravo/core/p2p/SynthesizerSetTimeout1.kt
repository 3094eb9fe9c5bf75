/*
 * First-piece check: it does nothing once a first piece has arrived, schedules
 * SynthesizerSetTimeout1Inner halfway to a deadline still ahead, and otherwise ends synthesis at
 * once.
 */
package com.alravo.core.p2p

import com.alravo.core.dash.ErrorMessageUtils
import com.alravo.core.dash.StackTraceUtils
import com.alravo.core.logger.Logger
import com.alravo.core.utils.ActionTimerTask

internal class SynthesizerSetTimeout1(
    private val synthesizer: Synthesizer, private val now: Long
) : Function0<Unit> {
    override fun invoke() {
        if (synthesizer.firstReceived)
            return
        if (synthesizer.firstPieceDeadline > 0) {
            // Integer half of the time left: a deadline of 10000 with now at 8000 waits 1000 ms,
            // while a gap of 1 gives 0, which ends synthesis.
            val nextTimeout = (synthesizer.firstPieceDeadline - now) / 2
            Logger.warn("firstPieceTimerTask nextTimeout $nextTimeout")
            if (nextTimeout > 0) {
                try {
                    synthesizer.timer?.schedule(ActionTimerTask(SynthesizerSetTimeout1Inner(synthesizer)), nextTimeout)
                } catch (exception: Exception) {
                    Logger.warn(ErrorMessageUtils.stackTraceToString(StackTraceUtils.prepareWriter(exception, "<this>"), exception))
                }
                // Returns whether or not scheduling succeeded, so a null timer or a scheduling
                // exception leaves synthesis running.
                return
            }
        } else {
            Logger.warn("firstPieceTimerTask wait first piece timeout")
        }
        synthesizer.finishSynthesis(false, true)
    }
}
