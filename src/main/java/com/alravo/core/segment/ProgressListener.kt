/*
 * Callbacks for receiving buffered segment data with a completion flag, or an error reason.
 */
package com.alravo.core.segment

import java.nio.ByteBuffer

interface ProgressListener {
    fun update(buffer: ByteBuffer, done: Boolean, contentType: String)
    fun onError(reason: String)
}
