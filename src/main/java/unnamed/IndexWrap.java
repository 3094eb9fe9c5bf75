package unnamed;

/**
 * Steps an index within a range, wrapping round at both ends.
 */
public final class IndexWrap {

    /** index + step within min..max: from max a step of 1 gives min, from min a step of -1 gives max. */
    public static int wrap(int min, int max, int index, int step) {
        int size = max - min + 1;
        if (size <= 0) {
            return min;
        }
        int offset = ((index - min + step) % size + size) % size;
        return min + offset;
    }
}
