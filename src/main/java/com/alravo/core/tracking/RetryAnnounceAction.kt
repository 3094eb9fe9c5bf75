/*
 * Asks the tracker client for its channel again, unless it has been destroyed.
 */
package com.alravo.core.tracking

private class RetryAnnounceAction(private val owner: TrackerClient) : () -> Unit {
    override fun invoke() {
        if (owner.destroyed) return
        owner.requestChannel()
    }
}
