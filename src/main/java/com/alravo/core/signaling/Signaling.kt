/*
 * Contract for a signaling channel: a listener is set, the channel is connected, reconnected,
 * closed or destroyed, its state is queried, and JSON signals, batches or rejections are sent to a
 * remote peer by id.
 */
package com.alravo.core.signaling

import com.google.gson.JsonArray
import com.google.gson.JsonObject

interface Signaling {
    fun setListener(listener: SignalListener?)
    fun connect(): Boolean
    fun close()
    fun destroy()
    fun isBackupConnected(): Boolean
    fun isClosed(): Boolean
    fun isOpen(): Boolean
    fun getConnecting(): Boolean
    fun getNormalClosed(): Boolean
    fun getSignalName(): String?
    fun reconnect(name: String?): Boolean
    fun sendSignal(remotePeerId: String, data: JsonObject, name: String?): String?
    fun sendSignalBatch(remotePeerId: String, data: JsonArray, name: String?): String?
    fun sendReject(remotePeerId: String, reason: String?, fatal: Boolean, name: String?)
}
