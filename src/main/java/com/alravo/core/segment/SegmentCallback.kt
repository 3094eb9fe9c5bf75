/*
 * Reports the outcome of one OkHttp segment request to a LoaderCallback. Network failures are
 * reported with code 0 unless the call was canceled; a response is reported with its content type
 * and lengths, then its body is delivered either as a stream wrapped in a ChunkBuffer or as a
 * whole byte array. Any error while handling the response closes the body and reports failure with
 * the HTTP status code.
 */
package com.alravo.core.segment

import com.alravo.core.p2p.LoaderCallback
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class SegmentCallback(
    val callback: LoaderCallback,
    val segment: SegmentBase,
    val streamed: Boolean,
    val resultHolder: Ref.ObjectRef<Any?>,
    val offset: Long,
    val level: Int,
    val segId: String,
    val context: SegmentLoadListener,
    val requestTimeMillis: Long
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // If call.isCanceled() returns true, the failure is dropped without reporting.
        if (call.isCanceled()) return
        e.printStackTrace()
        callback.onFailure(segment.segId, 0, false)
    }

    override fun onResponse(call: Call, response: Response) {
        // Fallback content type when the response has no content-type header.
        val type = when (segment) {
            is DashSegment -> DashSegment.defaultContentType
            is HlsSegment -> HlsSegment.defaultContentType
            else -> ""
        }
        try {
            val contentType = response.header("content-type", type) ?: ""
            val contentRange = response.header("Content-Range", null)
            val contentRangeSplitArray =
                contentRange?.split("/")
            var totalLength: Long = 0
            // totalLength stays 0 unless the split returns exactly two elements; a second element that
            // is not numeric text also leaves it 0.
            if (contentRangeSplitArray != null && contentRangeSplitArray.size == 2) {
                totalLength = contentRangeSplitArray[1].toLongOrNull() ?: 0
            }

            // The exception is caught below and reported through onFailure with the response code.
            val body = response.body() ?: run {
                throw Exception("response body is null")
            }

            val length = body.contentLength()
            callback.onHeader(contentType, length, totalLength)

            // An unknown length (-1) or an empty body takes the whole-body path; streaming also
            // requires callback to be a SegmentLoaderCallback, and a failed cast lands in the
            // catch.
            if (streamed && length > 0) {
                resultHolder.element = ChunkBuffer(offset, level, segId, length.toInt())
                val chunkNotifyingInputStream = ChunkNotifyingInputStream(body.byteStream(),
                    contentType, context)
                (callback as SegmentLoaderCallback).onResponseStream(
                    stream = chunkNotifyingInputStream,
                    contentType = contentType,
                    contentLength = length,
                    builder = resultHolder.element as ChunkBuffer
                )
            } else {
                val bytes = body.bytes()
                body.close()
                if (!call.isCanceled()) {
                    // Despite its name, this is elapsed milliseconds since the request started; a
                    // call canceled during the read delivers nothing.
                    val speed = System.currentTimeMillis() - requestTimeMillis
                    callback.onResponse(bytes, contentType, speed)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            response.body()?.close()
            // Unlike onFailure, which reports 0, this passes the response code.
            callback.onFailure(segment.segId, response.code(), false)
        }
    }
}
