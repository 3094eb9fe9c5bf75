/*
 * Static methods that take an int methodId and a fixed mix of long and Object arguments, and
 * produce a reference, an int or nothing. Every body ignores all of its arguments. The reference
 * methods return null, the int methods return 0 and the consume methods discard their input, so
 * the result depends on no input.
 */
package unnamed;

import kotlin.SinceKotlin;
@SinceKotlin(
        version = "1.2"
)
public class CompilerStubs {
    /**
     * T is inferred at the call site; because the result is always null, assigning it to a
     * primitive through unboxing throws NullPointerException.
     */
    public static <T> T newReference(int methodId) {
        return null;
    }

    public static <T> T newReferenceWide(int methodId, long parameter0, long parameter2, Object parameter4) {
        return null;
    }

    public static <T> T newReferenceLong(int methodId, long parameter0, Object parameter2) {
        return null;
    }

    public static <T> T newReferencePair(int methodId, Object parameter0, Object parameter1) {
        return null;
    }

    public static <T> T newReferenceQuad(int methodId, Object parameter0, Object parameter1, Object parameter2, Object parameter3) {
        return null;
    }

    /**
     * Performs no cast and no check on value; it returns null for any input.
     */
    public static <T> T castReference(Object value) {
        return null;
    }

    /**
     * Returns 0 for every methodId.
     */
    public static int newInt(int methodId) {
        return 0;
    }

    public static int newIntWide(int methodId, long parameter0, long parameter2, Object parameter4) {
        return 0;
    }

    public static int newIntLong(int methodId, long parameter0, Object parameter2) {
        return 0;
    }

    public static int newIntPair(int methodId, Object parameter0, Object parameter1) {
        return 0;
    }

    public static int newIntQuad(int methodId, Object parameter0, Object parameter1, Object parameter2, Object parameter3) {
        return 0;
    }

    public static int castInt(Object value) {
        return 0;
    }

    /**
     * Discards value, leaving no state behind.
     */
    public static void consumeInt(int value) {
    }

    public static void consumeReference(Object value) {
    }
}
