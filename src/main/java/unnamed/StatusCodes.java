/*
 * Integer mode constants 0, 1 and 2 held as static fields.
 */
package unnamed;

public class StatusCodes {
    public static final int MODE_NONE = 0;
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;
}
