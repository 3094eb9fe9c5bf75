/*
 * Callback that hands its owner to the static HttpPolling.poll.
 */
package com.alravo.core.signaling

internal class HttpPollingStartAction(private val owner: HttpPolling) : () -> Unit {
    override fun invoke() {
        HttpPolling.poll(owner)
    }
}
