package unnamed;

import kotlin.SinceKotlin;
import kotlin.jvm.internal.Intrinsics;
public final class LongArraysKt {
    @Gl
    @Vv
    @SinceKotlin(version = "1.3")
    public static final long[] longArrayOf(long... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return elements;
    }

    @Gl
    @Vv
    @SinceKotlin(version = "1.3")
    public static final long[] createLongArray(int size, Op<? super Integer, B30> init) {
        Intrinsics.checkNotNullParameter(init, "init");
        long[] storage = new long[size];

        for (int index = 0; index < size; ++index) {
            storage[index] = init.invoke(index).a;
        }

        Intrinsics.checkNotNullParameter(storage, "storage");
        return storage;
    }
}
