/*
 * A Kotlin FileSystemException about a file, an optional related file and an optional reason
 * string, with a second constructor that nulls arguments by mask.
 */
package unnamed;

import kotlin.io.FileSystemException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FileEntry extends FileSystemException {
    public FileEntry(@NotNull File file, @Nullable File relative, @Nullable String dropLast) {
        super(file, relative, dropLast);
        Intrinsics.checkNotNullParameter(file, "file");
    }

    // Bits 2 and 4 of the mask replace the matching argument with null
    public FileEntry(File file, File relative, String dropLast, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of the mask is never tested, so file always passes through and must be non-null;
        // e.g. mask 6 nulls both relative and dropLast.
        this(file, (mask & 2) != 0 ? null : relative, (mask & 4) != 0 ? null : dropLast);
    }
}
