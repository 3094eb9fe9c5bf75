/*
 * Starts the owner's client connecting, unless the owner is closed or already connecting.
 */
package com.alravo.core.signaling

internal class ConnectAction(private val owner: SignalConnection) : () -> Unit {
    override fun invoke() {
        if (!owner.closed && !owner.connecting) {
            owner.client?.connect()
        }
    }
}
