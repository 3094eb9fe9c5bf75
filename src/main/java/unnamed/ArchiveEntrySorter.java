package unnamed;

import net.lingala.zip4j.model.FileHeader;

/**
 * Orders archive entries by where their local header starts; two entries of the same name are equal.
 */
public final class ArchiveEntrySorter {
    public static int compareEntries(FileHeader first, FileHeader second) {
        if (first.getFileName().equals(second.getFileName())) {
            return 0;
        }
        return first.getOffsetLocalHeader() < second.getOffsetLocalHeader() ? -1 : 1;
    }
}
