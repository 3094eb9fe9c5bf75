/*
 * Receives incoming JSON messages, tagged with an optional signal name, and open and close events.
 */
package com.alravo.core.signaling

import com.google.gson.JsonObject

interface SignalListener {
    fun onMessage(msg: JsonObject, signalName: String?)
    fun onOpen()
    fun onClose()
}
