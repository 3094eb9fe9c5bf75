package unnamed;

public final class ShortArrays {
    /**
     * Calls init once per index, in order from 0 to size - 1; a negative size throws
     * NegativeArraySizeException.
     */
    @UnsignedTypesApi
    @InlineOnlyMarker
    @SinceVersion(
            version = "1.3"
    )
    public static final short[] createShortArray(int size, UnaryFunction<? super Integer, UnsignedShort> init) {
        NullChecks.checkNotNullParameter(init, "init");
        short[] storage = new short[size];

        for (int index = 0; index < size; index++) {
            storage[index] = init.invoke(index).data;
        }

        NullChecks.checkNotNullParameter(storage, "storage");
        return storage;
    }

    /**
     * Returns the varargs array itself, so a caller passing an existing array shares it.
     */
    @UnsignedTypesApi
    @InlineOnlyMarker
    @SinceVersion(
            version = "1.3"
    )
    public static final short[] shortArrayOf(short... elements) {
        NullChecks.checkNotNullParameter(elements, "elements");
        return elements;
    }
}
