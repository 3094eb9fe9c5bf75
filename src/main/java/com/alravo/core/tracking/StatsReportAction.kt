package com.alravo.core.tracking

import com.alravo.core.logger.Logger
import com.alravo.core.logger.LoggerConfig

private class StatsReportAction(private val owner: TrackerClient) : () -> Unit {
    override fun invoke() {
        if (owner.destroyed) return
        if (LoggerConfig.isDebug()) { Logger.info("---stats report----") }
        // Live mode only: more than 300000 ms (5 minutes) past scheduler.lastActivity destroys the
        // client; otherwise stats are reported.
        if (owner.isLive && System.currentTimeMillis() - owner.scheduler.lastActivity > 300000) {
            Logger.error("no media load for 300000 ms detected, stop p2p")
            owner.destroy()
        } else {
            owner.reportStats(false)
        }
    }
}
