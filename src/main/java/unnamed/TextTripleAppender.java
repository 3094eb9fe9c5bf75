package unnamed;

public final class TextTripleAppender {

    /**
     * Appends the three parts to the builder and returns all its text.
     */
    public static String appendAll(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }
}
