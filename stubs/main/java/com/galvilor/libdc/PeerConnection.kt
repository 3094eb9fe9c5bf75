// Stands in for libdatachannel's JNI binding (libdc): the native library cannot load on the JVM, so peers connect inside this process.
package com.galvilor.libdc

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong

/**
 * One side of a connection. The offer names this connection; the side that takes the offer
 * answers with its own name, and the connection opens once the offerer takes that answer. Both
 * sides must live in this process; an offer from elsewhere is taken but never connects.
 */
class PeerConnection private constructor(val configuration: Configuration) {
    val id: String = "pc" + counter.incrementAndGet()
    internal val events: ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, "libdc-$id").apply { isDaemon = true }
    }

    @Volatile private var state = IceState.NEW
    @Volatile private var signaling = SignalingState.STABLE
    @Volatile private var gathering = GatheringState.NEW
    @Volatile internal var remote: PeerConnection? = null
    @Volatile private var closed = false
    private var localChannel: DataChannel? = null
    private var descriptionHandler: ((String) -> Unit)? = null
    private var stateHandler: ((IceState) -> Unit)? = null
    private var candidateHandler: ((String, String) -> Unit)? = null
    private var dataChannelHandler: ((DataChannel) -> Unit)? = null

    init {
        registry[id] = this
    }

    fun onLocalDescription(handler: (String) -> Unit) {
        descriptionHandler = handler
    }

    fun onStateChange(handler: (IceState) -> Unit) {
        stateHandler = handler
    }

    fun onLocalCandidate(handler: (String, String) -> Unit) {
        candidateHandler = handler
    }

    fun onDataChannel(handler: (DataChannel) -> Unit) {
        dataChannelHandler = handler
    }

    fun signalingState(): SignalingState = signaling

    fun gatheringState(): GatheringState = gathering

    fun state(): IceState = state

    /**
     * Opens the channel this side offers; the offer is handed to onLocalDescription.
     */
    fun createDataChannel(label: String, init: DataChannelInit): DataChannel? {
        check(!closed) { "peer connection closed" }
        val channel = DataChannel(this, label)
        localChannel = channel
        signaling = SignalingState.HAVELOCALOFFER
        describe("offer", label)
        return channel
    }

    fun setRemoteDescription(sdp: String) {
        check(!closed) { "peer connection closed" }
        val remoteId = Regex("a=inprocess-id:(\\S+)").find(sdp)?.groupValues?.get(1)
            ?: throw IllegalArgumentException("invalid description")
        val type = Regex("a=type:(\\S+)").find(sdp)?.groupValues?.get(1)
        val other = registry[remoteId]
        if (type == "offer") {
            remote = other
            signaling = SignalingState.STABLE
            val label = Regex("a=label:(\\S+)").find(sdp)?.groupValues?.get(1) ?: ""
            describe("answer", label)
        } else {
            if (signaling != SignalingState.HAVELOCALOFFER) {
                throw IllegalStateException("no local offer")
            }
            signaling = SignalingState.STABLE
            remote = other
            if (other != null && other.remote === this) {
                connect(other)
            }
        }
    }

    /**
     * In this stub the candidate is only checked and then dropped, because peers find each other
     * through the registry; libdatachannel hands a remote candidate to its ICE agent.
     */
    fun addRemoteCandidate(candidate: String, mid: String) {
        check(!closed) { "peer connection closed" }
        if (!candidate.startsWith("candidate:")) throw IllegalArgumentException("invalid candidate")
        if (signaling == SignalingState.HAVELOCALOFFER) throw IllegalStateException("remote description not set")
    }

    fun close() {
        if (closed) return
        closed = true
        registry.remove(id)
        localChannel?.closeLocally(true)
        changeState(IceState.CLOSED)
        remote?.let { other ->
            other.localChannel?.closeLocally(false)
            other.changeState(IceState.DISCONNECTED)
        }
        events.shutdown()
    }

    private fun describe(type: String, label: String) {
        gathering = GatheringState.INPROGRESS
        // Only this stub can read the description it builds here: it carries the in-process id and
        // label as custom attributes and has no media section, unlike the SDP libdatachannel
        // produces for a data channel.
        val sdp = "v=0\r\no=- ${id.hashCode()} 0 IN IP4 127.0.0.1\r\ns=-\r\na=type:$type\r\n" +
            "a=inprocess-id:$id\r\na=label:$label\r\n"
        post {
            descriptionHandler?.invoke(sdp)
            // Each connection reports this one fixed loopback host candidate in this stub, and the
            // ICE servers in its configuration are only stored; libdatachannel gathers candidates
            // over the network, using the configured STUN and TURN servers.
            candidateHandler?.invoke("candidate:1 1 UDP 2122252543 127.0.0.1 9 typ host inprocess $id", "0")
            gathering = GatheringState.COMPLETE
        }
    }

    /**
     * Runs on the offering side: the answerer gets its end of the channel, then both ends open.
     */
    private fun connect(answerer: PeerConnection) {
        val offered = localChannel ?: return
        val answered = DataChannel(answerer, offered.label)
        offered.peer = answered
        answered.peer = offered
        answerer.localChannel = answered
        answerer.changeState(IceState.CONNECTED)
        changeState(IceState.CONNECTED)
        answerer.post {
            answerer.dataChannelHandler?.invoke(answered)
            answered.open()
        }
        post { offered.open() }
    }

    private fun changeState(newState: IceState) {
        state = newState
        post { stateHandler?.invoke(newState) }
    }

    internal fun post(block: () -> Unit) {
        if (!events.isShutdown) {
            try {
                events.execute(block)
            } catch (ignored: Exception) {
            }
        }
    }

    companion object {
        private val counter = AtomicLong()
        private val registry = ConcurrentHashMap<String, PeerConnection>()

        fun create(configuration: Configuration): PeerConnection = PeerConnection(configuration)
    }
}
