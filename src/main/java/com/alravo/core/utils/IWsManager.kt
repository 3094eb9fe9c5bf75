/*
 * WebSocket manager contract: start or stop connecting, read or set an integer status, and send
 * text or bytes, each send returning a Boolean.
 */
package com.alravo.core.utils

import okhttp3.WebSocket
import okio.ByteString

interface IWsManager {
    fun startConnect()
    fun stopConnect()
    fun isWsConnected(): Boolean
    fun getCurrentStatus(): Int
    fun setCurrentStatus(currentStatus: Int)
    val webSocket: WebSocket
    fun sendMessage(msg: String): Boolean
    fun sendMessage(byteString: ByteString): Boolean
}
