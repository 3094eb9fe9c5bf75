/*
 * Scheduled task that tops up a tracker client's peers. It prunes stale connections and gathers
 * shared peers, then asks the tracker for more only when connections are short and signaling is
 * open, and finally connects whatever peers are pending.
 */
package com.alravo.core.tracking

import com.alravo.core.logger.Logger
import com.alravo.core.signaling.Signaling
import java.io.PrintWriter
import java.io.StringWriter

private class MorePeersTask(private val owner: TrackerClient) : () -> Unit {
    override fun invoke() {
        // Cleared before any early return, so the flag is reset on every run.
        owner.morePeersScheduled = false
        if (owner.destroyed || !owner.serverNotifyPending) return
        if (owner.connections.size >= owner.targetConns) return
        owner.removeStaleConnections()
        owner.gatherSharedPeers()
        val peerCount = owner.scheduler.peerCount()
        val inFlight = owner.pendingPeers.size
        val sig: Signaling? = owner.signaling
        // Example: with minConns 5 and targetConns 8, 4 peers plus 5 in flight gives 9 > 8, so the
        // request is skipped.
        if (peerCount >= owner.minConns || (inFlight != 0 && peerCount + inFlight > owner.targetConns) || sig == null || !sig.isOpen()) {
            Logger.warn("skip requestMorePeers peersNum $peerCount try peers $inFlight")
        } else {
            try {
                TrackerClient.requestPeers(owner)
            } catch (ex: Exception) {
                val sw = StringWriter()
                ex.printStackTrace(PrintWriter(sw))
                Logger.error("doPeersReq$sw")
            }
        }
        // Runs whether the request was sent, skipped or failed.
        owner.connectPendingPeers()
    }
}
