/*
 * Contract to tear down with an optional reason and to report how many peers are active.
 */
package com.alravo.core.p2p

interface Destroyer {
    fun destroy(reason: String?)
    fun activePeers(): Int
}
