/*
 * Null-checks a Kotlin sequence and a function, naming each by its given label in the failure,
 * then returns the sequence's own iterator.
 */
package unnamed;

import kotlin.sequences.Sequence;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;

public final class IteratorHelper {

    public static Iterator iteratorOf(Sequence input, String inputLabel, Function1 mapFunction, String functionLabel) {
        Intrinsics.checkNotNullParameter(input, inputLabel);
        Intrinsics.checkNotNullParameter(mapFunction, functionLabel);
        return input.iterator();
    }

}
