/*
 * Builds a SegmentCache with a limit on the number of segments in memory and an optional byte
 * limit on disk, puts in HlsSegments filled with known bytes, and checks which segments are
 * evicted, from which tier and in what order. One observer appends every removal it hears to a
 * shared list as "tier id sn level". The first test uses memory only and shows that eviction
 * follows insertion order even after a read. The second test adds a disk folder and shows that the
 * disk drops the segment used longest ago once a read has moved another segment up.
 */
package com.alravo.core.segment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The segment cache over its limits: which segment goes, and who hears of it. */
@RunWith(RobolectricTestRunner.class)
public class SegmentCacheTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /**
     * The observer fills this list in the order the cache reports removals, and the asserts
     * compare the whole list, so that order matters.
     */
    private final List<String> removed = new CopyOnWriteArrayList<>();

    private SegmentCache cache(int memoryCount, long diskLimit) throws Exception {
        // A disk limit of 0 means no folder, so the cache is memory only; a positive limit gets a
        // fresh "p2p" folder under the JUnit temporary folder.
        SegmentCache cache = new SegmentCache(memoryCount, diskLimit, diskLimit > 0 ? folder.newFolder("p2p") : null);
        // Additions are ignored; only the two removal callbacks append to the list.
        cache.observer = new SegmentManager.Observer() {
            @Override
            public void onSegmentAdded(String segId, SegmentBase segment) {
            }

            @Override
            public void onMemorySegmentRemoved(long sn, String segId, int level) {
                removed.add("memory " + segId + " " + sn + " " + level);
            }

            @Override
            public void onDiskSegmentRemoved(long sn, String segId, int level) {
                removed.add("disk " + segId + " " + sn + " " + level);
            }
        };
        return cache;
    }

    private static HlsSegment segment(long sn, int length) {
        HlsSegment seg = new HlsSegment(sn, "seg" + sn, 1, "http://127.0.0.1/seg" + sn + ".ts", null, 4.0);
        byte[] data = new byte[length];
        // Every byte equals the sequence number, so each segment's buffer differs from the others
        // and a read-back can be compared byte for byte.
        Arrays.fill(data, (byte) sn);
        seg.setBuffer(data);
        return seg;
    }

    @Test
    public void overItsCountTheMemoryDropsTheFirstPutEvenWhenItWasJustRead() throws Exception {
        SegmentCache cache = cache(2, 0);
        cache.put("seg1", segment(1, 100));
        cache.put("seg2", segment(2, 200));
        assertEquals(1, cache.getSegment("seg1").getSN());
        // With room for 2, the third put evicts seg1, which was the first one put, even though
        // getSegment just read it.
        cache.put("seg3", segment(3, 300));

        assertFalse(cache.contains("seg1"));
        assertTrue(cache.contains("seg2") && cache.contains("seg3"));
        assertEquals(List.of("memory seg1 1 1"), removed);
        // 200 + 300 bytes stay in memory after seg1's 100 are dropped.
        assertEquals(500, cache.memorySize.get());
    }

    @Test
    public void overItsSizeTheDiskDropsTheLeastRecentlyUsed() throws Exception {
        // Room on disk for two 10000-byte segments, in memory for one.
        SegmentCache cache = cache(1, 25000);
        cache.put("seg1", segment(1, 10000));
        cache.put("seg2", segment(2, 10000));
        // seg1 is read back from disk, so seg2 is now the one used longest ago.
        SegmentBase first = cache.getSegment("seg1");
        assertTrue(first.isFromDisk());
        cache.put("seg3", segment(3, 10000));

        // Trace: putting seg2 pushes seg1 out of the one memory slot; reading seg1 from disk
        // brings it back into memory and pushes seg2 out; putting seg3 pushes seg1 out again; and
        // 30000 bytes over the 25000 disk limit drops seg2 from disk, since it is the one used
        // longest ago.
        assertEquals(List.of("memory seg1 1 1", "memory seg2 2 1", "memory seg1 1 1", "disk seg2 2 1"), removed);
        assertFalse(cache.contains("seg2"));
        assertTrue(cache.contains("seg3"));
        // seg1 stays on disk with its bytes intact.
        assertArrayEquals(segment(1, 10000).getBuffer(), cache.getSegment("seg1").getBuffer());
    }
}
