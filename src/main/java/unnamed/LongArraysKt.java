package unnamed;

public final class LongArraysKt {
    @Gl
    @Vv
    @fX(version = "1.3")
    public static final long[] longArrayOf(long... elements) {
        vw.p(elements, "elements");
        return elements;
    }

    @Gl
    @Vv
    @fX(version = "1.3")
    public static final long[] createLongArray(int size, Op<? super Integer, B30> init) {
        vw.p(init, "init");
        long[] storage = new long[size];

        for (int index = 0; index < size; ++index) {
            storage[index] = init.invoke(index).a;
        }

        vw.p(storage, "storage");
        return storage;
    }
}
