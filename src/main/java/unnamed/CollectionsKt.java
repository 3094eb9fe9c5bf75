/*
 * Prepares the argument of a set operation such as removeAll, choosing between a HashSet and a
 * plain collection or list. CollectionsFlags.convertArgToSetInRemoveAll decides whether conversion
 * happens at all. The Iterable forms return existing Sets unchanged and convert other collections
 * only when safeToConvertToSet approves. convertToSetForSetOperationWith also weighs the size of
 * the source collection.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class CollectionsKt {
    @NotNull
    public static final <T> Collection<T> convertToSetForSetOperation(@NotNull final Sequence<? extends T> sequence) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        // With the flag on, the sequence is drained into a HashSet; otherwise it is drained into a
        // List.
        if (CollectionsFlags.convertArgToSetInRemoveAll) {
            return (Collection) SequencesKt.toHashSet(sequence);
        }
        return (Collection) SequencesKt.toList(sequence);
    }

    @NotNull
    public static final <T> Collection<T> convertToSetForSetOperation(@NotNull Iterable<? extends T> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        // A Set already gives the lookup behaviour wanted, so it is returned as is and never
        // copied.
        if (iterable instanceof Set) {
            return (Collection) iterable;
        }
        if (iterable instanceof Collection) {
            Collection<T> collection = (Collection) iterable;
            if (!safeToConvertToSet(collection)) {
                return collection;
            }
        } else if (!CollectionsFlags.convertArgToSetInRemoveAll) {
            return (Collection) kotlin.collections.CollectionsKt.toList(iterable);
        }
        return kotlin.collections.CollectionsKt.toHashSet(iterable);
    }

    @NotNull
    public static final <T> Collection<T> convertToSetForSetOperation(@NotNull T[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        if (CollectionsFlags.convertArgToSetInRemoveAll) {
            // With the flag off, asList wraps the array rather than copying it.
            return ArraysKt.toHashSet(array);
        }
        return ArraysKt.asList(array);
    }

    @NotNull
    public static final <T> Collection<T> convertToSetForSetOperationWith(@NotNull Iterable<? extends T> iterable, @NotNull Iterable<? extends T> source) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        Intrinsics.checkNotNullParameter(source, "source");
        if (!(iterable instanceof Set)) {
            if (iterable instanceof Collection) {
                Collection<T> collection = (Collection) iterable;
                // A source Collection with fewer than 2 elements leaves the argument unconverted,
                // whatever the flag says.
                if ((source instanceof Collection) && ((Collection) source).size() < 2) {
                    return collection;
                }
                if (!safeToConvertToSet(collection)) {
                    return collection;
                }
                return kotlin.collections.CollectionsKt.toHashSet(iterable);
            } else if (!CollectionsFlags.convertArgToSetInRemoveAll) {
                return (Collection) kotlin.collections.CollectionsKt.toList(iterable);
            } else {
                return kotlin.collections.CollectionsKt.toHashSet(iterable);
            }
        }
        return (Collection) iterable;
    }

    public static final <T> boolean safeToConvertToSet(Collection<? extends T> collection) {
        // True only when the flag is on, the collection is an ArrayList and it holds more than 2
        // elements. For example, with the flag on an ArrayList of 3 gives true, while an ArrayList
        // of 2 or a LinkedList of 10 gives false.
        if (!CollectionsFlags.convertArgToSetInRemoveAll || collection.size() <= 2 || !(collection instanceof ArrayList)) {
            return false;
        }
        return true;
    }
}
