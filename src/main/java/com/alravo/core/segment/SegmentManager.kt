/*
 * Holds only an Observer told when a segment is added or removed from memory or disk.
 */
package com.alravo.core.segment

interface SegmentManager {
    interface Observer {
        fun onSegmentAdded(segId: String, segment: SegmentBase)
        fun onMemorySegmentRemoved(timestamp: Long, segId: String, level: Int)
        fun onDiskSegmentRemoved(timestamp: Long, segId: String, level: Int)
    }

}
