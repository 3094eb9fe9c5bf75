package unnamed;

/**
 * Appends three strings to a builder and gives back the whole text.
 */
public final class TextTripleAppender {

    public static String appendAll(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }
}
