package unnamed;

public final class IntArraysKt {
    @InlineOnlyApi
    @ExperimentalUnsigned
    @SinceVersion(version = "1.3")
    public static final int[] initIntArray(int size, UnaryFunction<? super Integer, UnsignedInt> init) {
        ParamChecks.checkNotNullParameter(init, "init");
        int[] it = new int[size];
        for (int i = 0; i < size; i++) {
            it[i] = init.invoke(i).data;
        }
        ParamChecks.checkNotNullParameter(it, "storage");
        return it;
    }

    @InlineOnlyApi
    @ExperimentalUnsigned
    @SinceVersion(version = "1.3")
    public static final int[] intArrayOf(int... elements) {
        ParamChecks.checkNotNullParameter(elements, "elements");
        return elements;
    }
}
