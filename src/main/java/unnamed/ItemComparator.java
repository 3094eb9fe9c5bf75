package unnamed;

import java.util.Comparator;

import net.lingala.zip4j.model.FileHeader;

public final class ItemComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Both arguments must be FileHeader, or the cast throws ClassCastException.
        return ArchiveEntrySorter.compareEntries((FileHeader) first, (FileHeader) second);
    }
}
