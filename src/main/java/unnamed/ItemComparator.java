package unnamed;

import java.util.Comparator;

public final class ItemComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Both arguments must be ArchiveEntry, or the cast throws ClassCastException.
        return ArchiveEntrySorter.compareEntries((ArchiveEntry) first, (ArchiveEntry) second);
    }
}
