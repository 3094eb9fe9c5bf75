package unnamed;

/**
 * One laid-out character of a text page: its bounds, its width, its text and its colour.
 */
public class TxtChar {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public float charWidth;
    public String text;
    public int color;

    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }
}
