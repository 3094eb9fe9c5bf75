/*
 * Wraps one libdc PeerConnection and its DataChannel, turning library callbacks into listener
 * calls and JSON signaling messages. The constructor builds a Configuration from the ICE server
 * list and, for the initiator, queues connection creation on a single-thread executor.
 * createConnection wires handlers through setupConnection and setupDataChannel: the answerer
 * applies the remote offer and adopts the channel the remote side opens, while the initiator
 * creates its own channel. Local SDP and candidates go to the listener as JsonObjects, or into
 * pendingSignals while no listener is set. The volatile flags connected, disposed and destroyed
 * decide which callbacks still reach the listener.
 */
package com.alravo.core.p2p

import com.galvilor.libdc.Configuration
import com.galvilor.libdc.DataChannel
import com.galvilor.libdc.DcEvent
import com.galvilor.libdc.IceServer
import com.galvilor.libdc.IceServerRelayType
import com.galvilor.libdc.IceServerType
import com.galvilor.libdc.IceState
import com.galvilor.libdc.LibDC
import com.galvilor.libdc.PeerConnection
import com.galvilor.libdc.createDataChannel
import com.google.gson.JsonObject
import com.alravo.core.logger.Logger
import com.alravo.core.logger.LoggerConfig
import com.alravo.core.utils.GsonUtils
import com.alravo.core.utils.GsonUtilsKt
import java.io.PrintWriter
import java.io.StringWriter
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/**
 *  A {@link PeerChannel} represents a WebRTC connection that can be
 *  fed with offers, answers, and ICE candidates to facilitate the ensuing
 *  connection attempt between two peers.  Once the connection is established,
 *  a regular WebRTC {@link com.galvilor.libdc.DataChannel} will be instantiated.
 */
internal class PeerChannel(
    @JvmField val label: String,
    initiator: Boolean,
    @JvmField var listener: DataChannelPeer?,
    iceServers: ArrayList<IceServerConfig>
) {
    @JvmField
    @Volatile
    var peerConnection: PeerConnection? = null

    /**
     * Set either by createConnection on the initiator side or by onRemoteDataChannel on the
     * answerer side; onBufferedAmountLow reads its buffered amount.
     */
    @JvmField
    @Volatile
    var dataChannel: DataChannel? = null

    /**
     * Set true by the data channel opening or ICE reaching CONNECTED, false on disconnect,
     * failure, close and destroy; while true, onLocalCandidate drops new candidates.
     */
    @JvmField
    @Volatile
    var connected = false

    /**
     * Once true, execute submits nothing and the ICE state, candidate and description handlers
     * return at once.
     */
    @JvmField
    @Volatile
    var disposed = false

    /**
     * Set by destroy; afterwards ICE FAILED and CLOSED and data channel close no longer notify the
     * listener.
     */
    @JvmField
    @Volatile
    var destroyed = false

    @JvmField
    var remoteDescriptionSet = false
    @JvmField
    var localDescriptionSet = false
    /**
     * One-shot: onBufferedAmountLow clears it before invoking it with true, so each assignment
     * fires at most once.
     */
    @JvmField
    var bufferedAmountCallback: ((Boolean) -> Unit)? = null

    // 使用ConcurrentLinkedQueue作为线程安全的队列
    @JvmField
    val pendingSignals = ConcurrentLinkedQueue<JsonObject>()

    // 单线程执行器，确保所有PeerConnection/DataChannel操作在同一线程执行
    @JvmField
    val executor = Executors.newSingleThreadExecutor()

    @JvmField
    val callbacks: CopyOnWriteArrayList<IceCandidate> = CopyOnWriteArrayList()

    /**
     * Built once in init and passed to PeerConnection.create on every createConnection call.
     */
    @JvmField
    val configuration: Configuration

    /**
     * Creates a new PeerChannel object.
     * @param label label of the datachannel
     * @param iceServers  ICE server list
     * @param initiator   whether to initiate the connection
     * @param listener   the listener for the peer channel
     */
    init {
        val servers = ArrayList<IceServer>()
        // An entry with a url is used as is, even if host is also set; a host entry needs port,
        // username and credential non-null or the !! throws out of the constructor; an entry with
        // neither is skipped. Example: one url entry plus one empty entry gives a single
        // IceServer.
        for (iceServerConfig in iceServers) {
            if (iceServerConfig.url != null) {
                servers.add(LibDC.rtcIceServer(iceServerConfig.url!!))
            } else if (iceServerConfig.host != null) {
                servers.add(
                    IceServer(
                        null, iceServerConfig.host!!, iceServerConfig.port!!,
                        IceServerType.STUN, iceServerConfig.username!!,
                        iceServerConfig.credential!!,
                        IceServerRelayType.TURNUDP
                    )
                )
            }
        }
        configuration = LibDC.rtcConfiguration(servers)

        // A non-initiator queues nothing here; for that side createConnection is the call that
        // takes the remote offer.
        if (initiator) {
            // 初始化操作提交到同一executor线程，确保与其他操作串行执行
            val channel = this
            // Because the executor has one thread, this block runs after the constructor returns
            // and before any block submitted later through execute.
            execute(PeerChannelCreatePeerConnection(channel))
        }
    }

    /**
     * create peer connection
     */
    fun createConnection(initiator: Boolean, offer: String?): PeerConnection? {
        var connection: PeerConnection?
        try {
            // Only RuntimeException is caught and logged here, turning into a null return; other
            // exception types propagate to the caller.
            connection = PeerConnection.create(configuration)
        } catch (e: RuntimeException) {
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            e.printStackTrace(pw)
            Logger.error(sw.toString())
            connection = null
        }

        if (connection == null) {
            Logger.error("$label peerConnection == null")
            return null
        }

        // Registered before the remote description or data channel steps below, and the captured
        // initiator flag later picks "offer" or "answer".
        connection.onLocalDescription { description ->
            onLocalDescription(initiator, description)
        }

        setupConnection(connection)

        // 当不是发起方（answerer）且有offer时，接收offer并创建答案
        if (!initiator && offer != null) {
            try {
                // A rejected offer closes the connection and returns null, so the caller never
                // receives a half-configured connection.
                connection.setRemoteDescription(offer)
            } catch (e: Exception) {
                val sw = StringWriter()
                e.printStackTrace(PrintWriter(sw))
                Logger.error(sw.toString())
                Logger.error(offer)
                connection.close()
                return null
            }
            connection.onDataChannel { dc -> onRemoteDataChannel(dc) }
        } else if (initiator) {
            // 当是发起方（initiator）时，创建数据通道
            var channel: DataChannel?
            try {
                // Both an exception and a null channel lead to closing the connection and
                // returning null.
                channel = connection.createDataChannel(label)
            } catch (e: Exception) {
                val sw = StringWriter()
                e.printStackTrace(PrintWriter(sw))
                Logger.error(sw.toString())
                Logger.error(offer)
                channel = null
            }
            if (channel == null) {
                Logger.error("$label datachannel == null")
                connection.close()
                return null
            }
            dataChannel = channel
            setupDataChannel(channel)
        }

        // The result is not stored in peerConnection here.
        return connection
    }

    /**
     * called when data channel open
     * @param event the opening event
     */
    private fun onChannelOpen(event: DcEvent) {
        // Signals still queued at open are discarded, not delivered, and the listener is told only
        // after connected is set.
        connected = true
        pendingSignals.clear()
        listener?.peerChannelDidOpen()
    }

    /**
     * 释放所有资源
     */
    fun destroy() {
        if (LoggerConfig.isDebug()) {
            Logger.debug("dispose simplechannel $label")
        }
        
        // With the listener cleared first, descriptions or candidates produced afterwards are
        // queued in pendingSignals instead of delivered.
        listener = null
        connected = false
        
        // 标记为已销毁
        destroyed = true

        // 提交PeerChannelDestroy到同一executor线程执行资源释放
        val channel = this
        // Teardown is queued behind every earlier block, so work already submitted finishes first.
        execute(PeerChannelDestroy1(channel))
    }

    /**
     * Runs a block in peer thread to avoid concurrency issues
     * @param block the block to run
     */
    fun execute(block: () -> Unit) {
        // When disposed or the executor is shut down, the block is silently dropped; submission
        // errors are logged, not thrown, and errors inside the block occur on the executor thread.
        if (!disposed && !executor.isShutdown()) {
            try {
                // 提交到单线程执行器应该线程安全，所有操作在同一线程串行执行
                executor.execute(Runnable { block.invoke() })
            } catch (e: Exception) {
                val sw = StringWriter()
                e.printStackTrace(PrintWriter(sw))
                Logger.error(sw.toString())
            }
        }
    }

    /**
     * setup data channel
     */
    fun setupDataChannel(dc: DataChannel) {
        // 65536 bytes, the same bound onBufferedAmountLow checks before firing
        // bufferedAmountCallback.
        dc.setBufferedAmountLowThreshold(65536)
        dc.onMessage(
            DataChannelMessageHandler(
                this
            )
        )
        dc.onBufferedAmountLow { event -> onBufferedAmountLow(event) }
        dc.onOpen { event -> onChannelOpen(event) }
        dc.onClosed { event -> onChannelClosed(event) }
        dc.onError { event -> onDataChannelError(event) }
    }

    /**
     * setup peer connection
     */
    fun setupConnection(pc: PeerConnection) {
        pc.onStateChange { event -> onIceStateChange(event) }
        pc.onLocalCandidate { candidate, mid -> onLocalCandidate(candidate, mid) }
    }

    private fun onRemoteDataChannel(event: DataChannel?) {
        // A null channel is ignored; otherwise it is stored and wired exactly like the initiator's
        // own channel.
        if (event == null) return
        dataChannel = event
        setupDataChannel(dataChannel!!)
    }

    private fun onBufferedAmountLow(event: DcEvent) {
        // A missing dataChannel counts as 0 buffered. Example: 70000 bytes buffered keeps the
        // callback waiting; 40000 clears it and then invokes it with true, so the callback may
        // install a new one.
        if (bufferedAmountCallback != null && (dataChannel?.bufferedAmount() ?: 0) <= 65536) {
            val callback = bufferedAmountCallback
            bufferedAmountCallback = null
            callback?.invoke(true)
        }
    }

    private fun onIceStateChange(event: IceState) {
        if (disposed) return
        when (event) {
            // Only the flag changes here; peerChannelDidOpen comes from the data channel opening.
            IceState.CONNECTED -> {
                connected = true
            }

            // Notified regardless of destroyed.
            IceState.DISCONNECTED -> {
                connected = false
                listener?.peerChannelDidDisconnect()
            }

            IceState.FAILED -> {
                connected = false
                if (!destroyed) {
                    listener?.peerChannelDidFail()
                }
            }

            // After destroy, connected is left as it is and the listener is not told.
            IceState.CLOSED -> {
                if (LoggerConfig.isDebug()) {
                    Logger.debug(label + " CLOSED")
                }
                if (!destroyed) {
                    connected = false
                    listener?.peerChannelDidClose()
                }
            }

            else -> {
            }
        }
    }

    private fun onDataChannelError(event: String) {
        // Errors are only logged; connected and the listener are untouched.
        Logger.error("datachannel error " + this.label + " " + event)
    }

    private fun onLocalCandidate(candidate: String, mid: String) {
        if (disposed) return
        // Once connected, further local candidates are neither sent nor queued.
        if (connected) {
            if (LoggerConfig.isDebug()) {
                Logger.debug("$label already connected")
            }
            return
        }
        val message = LinkedHashMap<String, Any?>()
        val candidateInfo = LinkedHashMap<String, Any?>()
        // sdpMLineIndex is always 0 and only sdpMid comes from the library; the LinkedHashMap
        // keeps keys in insertion order, giving
        // {"candidate":{"sdpMLineIndex":0,"sdpMid":mid,"candidate":...},"type":"candidate"}.
        candidateInfo["sdpMLineIndex"] = 0
        candidateInfo["sdpMid"] = mid
        candidateInfo["candidate"] = candidate
        message["candidate"] = candidateInfo
        message["type"] = "candidate"
        val json = GsonUtilsKt.toJsonOrNull(message)
        // The map is serialized and parsed back into a JsonObject; if serialization yields null,
        // an empty JsonObject is sent instead.
        val jsonObject = json?.let { GsonUtils.fromJson(it, JsonObject::class.java) as JsonObject? } ?: JsonObject()
        if (listener != null) {
            listener!!.onSignal(jsonObject)
        } else {
            pendingSignals.add(jsonObject)
        }

    }

    private fun onLocalDescription(initiator: Boolean, sdp: String) {
        val type = if (initiator) "offer" else "answer"
        // Checked after the type is chosen but before building the {"type":...,"sdp":...} message.
        if (disposed) return
        
        val message = LinkedHashMap<String, Any?>()
        message["type"] = type
        message["sdp"] = sdp
        val json = GsonUtilsKt.toJsonOrNull(message)
        val jsonObject = json?.let { GsonUtils.fromJson(it, JsonObject::class.java) as JsonObject? } ?: JsonObject()
        if (listener != null) {
            listener!!.onSignal(jsonObject)
        } else {
            pendingSignals.add(jsonObject)
        }
        
    }

    private fun onChannelClosed(event: DcEvent) {
        Logger.info("DataChannel closed $label")
        // After destroy a close is logged only, so the listener is not told of a shutdown destroy
        // started.
        if (destroyed) {
            return
        }
        connected = false
        listener?.peerChannelDidClose()
    }

}
