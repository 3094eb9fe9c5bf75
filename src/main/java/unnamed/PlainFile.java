/*
 * Kotlin FileSystemException for a file with an optional parent and name; the null check on file
 * runs only after the superclass constructor has received it.
 */
package unnamed;

import kotlin.io.FileSystemException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlainFile extends FileSystemException {
	public PlainFile(@NotNull File file, @Nullable File parent, @Nullable String name) {
		super(file, parent, name);
		Intrinsics.checkNotNullParameter((Object) file, "file");
	}

	// Bits 2 and 4 of mask replace parent and name with null.
	public PlainFile(File file, File parent, String name, int mask, DefaultConstructorMarker marker) {
		// Mask 6 passes both parent and name as null; mask 2 drops only parent.
		this(file, (mask & 2) != 0 ? null : parent, (mask & 4) != 0 ? null : name);
	}
}
