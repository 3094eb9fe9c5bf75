/*
 * Passes each resource through unchanged; one shared instance serves every type.
 */
package unnamed;

/**
 * A Converter that hands the resource on unchanged.
 */
public class IdentityConverter<Z> implements Converter<Z, Z> {
    public static final IdentityConverter<?> INSTANCE = new IdentityConverter<>();

    /**
     * The unchecked cast holds because convert only returns its argument and never reads a Z.
     */
    @SuppressWarnings("unchecked")
    public static <Z> Converter<Z, Z> get() {
        return (Converter<Z, Z>) INSTANCE;
    }

    @Override
    public Recyclable<Z> convert(Recyclable<Z> input) {
        return input;
    }

    @Override
    public String getId() {
        return "";
    }
}
