// Stands in for libdatachannel's JNI binding (libdc): the native library cannot load on the JVM, so peers connect inside this process.
package com.galvilor.libdc

import java.util.concurrent.atomic.AtomicInteger

/**
 * One end of an in-process data channel: what one end sends arrives, in order, at the other
 * end's message handler. bufferedAmount counts the bytes sent and not yet delivered.
 */
class DataChannel internal constructor(private val owner: PeerConnection, val label: String) {
    @Volatile internal var peer: DataChannel? = null
    @Volatile var isOpen = false
        private set
    @Volatile private var closed = false
    private val buffered = AtomicInteger()
    private var lowThreshold = 0
    private var messageHandler: MessageHandler? = null
    private var openHandler: ((DcEvent) -> Unit)? = null
    private var closedHandler: ((DcEvent) -> Unit)? = null
    private var errorHandler: ((String) -> Unit)? = null
    private var lowHandler: ((DcEvent) -> Unit)? = null

    fun setBufferedAmountLowThreshold(threshold: Int) {
        lowThreshold = threshold
    }

    fun onMessage(handler: MessageHandler) {
        messageHandler = handler
    }

    fun onOpen(handler: (DcEvent) -> Unit) {
        openHandler = handler
    }

    fun onClosed(handler: (DcEvent) -> Unit) {
        closedHandler = handler
    }

    fun onError(handler: (String) -> Unit) {
        errorHandler = handler
    }

    fun onBufferedAmountLow(handler: (DcEvent) -> Unit) {
        lowHandler = handler
    }

    fun bufferedAmount(): Int = buffered.get()

    fun sendText(text: String) {
        val target = checkedPeer()
        val size = text.length
        buffered.addAndGet(size)
        target.owner.post {
            target.messageHandler?.onText(text)
            delivered(size)
        }
    }

    fun sendBinary(data: ByteArray) {
        val target = checkedPeer()
        val copy = data.copyOf()
        buffered.addAndGet(copy.size)
        target.owner.post {
            target.messageHandler?.onBinary(copy)
            delivered(copy.size)
        }
    }

    fun close() {
        closeLocally(true)
    }

    /**
     * The other end, open or about to open: its opening runs before any message sent to it.
     */
    private fun checkedPeer(): DataChannel {
        val target = peer
        if (!isOpen || target == null || target.closed) {
            errorHandler?.invoke("channel closed")
            throw IllegalStateException("data channel $label is not open")
        }
        return target
    }

    private fun delivered(size: Int) {
        val left = buffered.addAndGet(-size)
        if (left <= lowThreshold) {
            owner.post { lowHandler?.invoke(DcEvent(this)) }
        }
    }

    internal fun open() {
        if (closed) return
        isOpen = true
        openHandler?.invoke(DcEvent(this))
    }

    /**
     * Closes this end; the first end to close also closes the other one.
     */
    internal fun closeLocally(closePeer: Boolean) {
        if (closed) return
        closed = true
        isOpen = false
        owner.post { closedHandler?.invoke(DcEvent(this)) }
        if (closePeer) peer?.closeLocally(false)
    }
}
