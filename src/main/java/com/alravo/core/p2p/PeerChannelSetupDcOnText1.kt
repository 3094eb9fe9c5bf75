/*
 * Parses a received text message as JSON for the listener, and skips parsing entirely when no
 * listener is set.
 */
package com.alravo.core.p2p

import com.google.gson.JsonObject
import com.alravo.core.utils.GsonUtils

internal class PeerChannelSetupDcOnText1(
    private val peerChannel: PeerChannel,
    private val msg: String
) : Function0<Unit> {
    override fun invoke() {
        if (peerChannel.listener != null) {
            // A null parse result is replaced by an empty JsonObject.
            val obj: JsonObject = GsonUtils.fromJson(msg, JsonObject::class.java) as JsonObject? ?: JsonObject()
            peerChannel.listener!!.didReceiveJSONMessage(obj)
        }
    }
}
