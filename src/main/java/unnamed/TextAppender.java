/*
 * Appends two strings to the caller's StringBuilder, which keeps them, and returns its full
 * contents.
 */
package unnamed;

public final class TextAppender {

    public static String appendBoth(final StringBuilder builder, final String first, final String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

}
