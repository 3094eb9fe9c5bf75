package unnamed;

/**
 * Where the two edges of a worm run: the leading edge from startFrom to startTo, the trailing edge
 * from endFrom to endTo.
 */
public class Bounds {
    public int startFrom;
    public int startTo;
    public int endFrom;
    public int endTo;
}
