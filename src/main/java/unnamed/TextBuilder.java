package unnamed;

/**
 * Builds a text from parts that may be missing: a null part adds nothing.
 */
public class TextBuilder {
    public final StringBuilder builder;

    public TextBuilder(String start) {
        builder = new StringBuilder(start == null ? "" : start);
    }

    public static TextBuilder newBuilder(String start) {
        return new TextBuilder(start);
    }

    public TextBuilder append(Object part) {
        if (part != null) {
            builder.append(part);
        }
        return this;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
