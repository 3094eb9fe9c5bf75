// Stands in for libdatachannel's JNI binding (libdc): the native library cannot load on the JVM, so peers connect inside this process.
package com.galvilor.libdc

class LibDC {
    companion object {
        fun version(): String = "1.0.232"

        fun rtcIceServer(url: String): IceServer {
            val type = if (url.startsWith("turn")) IceServerType.TURN else IceServerType.STUN
            val hostPort = url.substringAfter(':').substringBefore('?')
            val host = hostPort.substringBeforeLast(':')
            val port = hostPort.substringAfterLast(':', "3478").toIntOrNull() ?: 3478
            return IceServer(url, host, port, type, "", "", IceServerRelayType.TURNUDP)
        }

        fun rtcConfiguration(servers: List<IceServer>): Configuration = Configuration(ArrayList(servers))
    }
}

class Configuration(val iceServers: List<IceServer>)

class IceServer(
    val url: String?,
    val hostname: String,
    val port: Int,
    val type: IceServerType,
    val username: String,
    val password: String,
    val relayType: IceServerRelayType
)

enum class IceServerType { STUN, TURN }

enum class IceServerRelayType { TURNUDP, TURNTCP, TURNTLS }

enum class IceState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

enum class SignalingState { STABLE, HAVELOCALOFFER, HAVEREMOTEOFFER, HAVELOCALPRANSWER, HAVEREMOTEPRANSWER }

enum class GatheringState { NEW, INPROGRESS, COMPLETE }

enum class ReliabilityType { RELIABLE, REXMIT, TIMED }

class Reliability(val type: ReliabilityType, val unordered: Boolean, val rexmit: Int)

class DataChannelInit(val reliability: Reliability, val negotiated: Boolean, val id: Int?, val protocol: String)

/**
 * What a data channel event reports: the channel it happened on.
 */
class DcEvent(val channel: DataChannel)

/**
 * Receives the messages arriving on a data channel.
 */
interface MessageHandler {
    fun onText(text: String)
    fun onBinary(data: ByteArray)
}
