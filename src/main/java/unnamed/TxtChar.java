package unnamed;

/**
 * One laid-out character of a text page: its bounds and its width.
 */
public class TxtChar {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public float charWidth;
}
