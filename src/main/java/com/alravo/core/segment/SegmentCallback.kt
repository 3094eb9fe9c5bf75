package com.alravo.core.segment

import com.alravo.core.p2p.LoaderCallback
import unnamed.Fa
import unnamed.Ia
import unnamed.NR
import unnamed.YY
import unnamed.gT
import java.io.IOException

/**
 * Bridges an HTTP call to a LoaderCallback, either streaming the body or delivering it whole.
 */
class SegmentCallback(
    val callback: LoaderCallback,
    val segment: SegmentBase,
    val streamed: Boolean,
    val resultHolder: NR.h,
    val offset: Long,
    val level: Int,
    val segId: String,
    val context: SegmentLoadListener,
    val requestTimeMillis: Long
) : Ia {
    override fun onFailure(call: Fa, e: IOException) {
        // If call.c6() returns true, the failure is dropped without reporting.
        if (call.c6()) return
        e.printStackTrace()
        callback.onFailure(segment.segId, 0, false)
    }

    override fun onResponse(call: Fa, response: gT) {
        val type = when (segment) {
            is DashSegment -> DashSegment.defaultContentType
            is HlsSegment -> HlsSegment.defaultContentType
            else -> ""
        }
        try {
            val contentType = response.Z("content-type", type) ?: ""
            val contentRange = response.Z("Content-Range", null)
            val contentRangeSplitArray =
                if (contentRange != null) YY.T4(contentRange, arrayOf("/"), false, 0, 6, null) else null
            var totalLength: Long = 0
            // totalLength stays 0 unless YY.T4 returns exactly two elements; a second element that
            // is not numeric text throws, and the catch reports a failure.
            if (contentRangeSplitArray != null && contentRangeSplitArray.size == 2) {
                totalLength = (contentRangeSplitArray[1] as String).toLong()
            }

            val body = response.g ?: run {
                throw Exception("response body is null")
            }

            val length = body.N()
            callback.onHeader(contentType, length, totalLength)

            // A length of 0 or below takes the buffered path even when streamed is true.
            if (streamed && length > 0) {
                resultHolder.a = ChunkBuffer(offset, level, segId, length.toInt())
                val chunkNotifyingInputStream = ChunkNotifyingInputStream(body.c(),
                    contentType, context)
                (callback as SegmentLoaderCallback).onResponseStream(
                    stream = chunkNotifyingInputStream,
                    contentType = contentType,
                    contentLength = length,
                    builder = resultHolder.a as ChunkBuffer
                )
            } else {
                val bytes = body.i()
                body.close()
                if (!call.c6()) {
                    // This value is the elapsed milliseconds since requestTimeMillis, not a rate.
                    val speed = System.currentTimeMillis() - requestTimeMillis
                    callback.onResponse(bytes, contentType, speed)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Unlike onFailure, which reports 0, this passes response.c.
            callback.onFailure(segment.segId, response.c, false)
        }
    }
}
