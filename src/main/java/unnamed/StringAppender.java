/*
 * Appends an int and then a char to the caller's builder, changing it, and returns the builder's
 * whole contents; e.g. a builder holding "x" with 5 and ',' gives "x5,".
 */
package unnamed;

public final class StringAppender {
    public static String append(StringBuilder stringBuilder, int i, char c) {
        stringBuilder.append(i);
        stringBuilder.append(c);
        return stringBuilder.toString();
    }
}
