package unnamed;

import java.util.Iterator;

public final class IteratorHelper {

    public static Iterator iteratorOf(TU input, String inputLabel, UnaryFunction mapFunction, String functionLabel) {
        Intrinsics.p(input, inputLabel);
        Intrinsics.p(mapFunction, functionLabel);
        return input.iterator();
    }

}
