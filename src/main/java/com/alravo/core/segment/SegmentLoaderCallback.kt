/*
 * Adds a streamed-response path to LoaderCallback, which SegmentCallback uses for bodies of known
 * length.
 */
package com.alravo.core.segment

import com.alravo.core.p2p.LoaderCallback
import java.io.InputStream

interface SegmentLoaderCallback : LoaderCallback {
    fun onResponseStream(
        stream: InputStream,
        contentType: String,
        contentLength: Long,
        builder: ChunkBuffer?
    )
}
