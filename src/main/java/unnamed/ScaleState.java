package unnamed;

/**
 * The worm's frame: its left and right edges and, for the thin worm, its height (scale).
 */
public class ScaleState implements IndicatorItem {
    public int left;
    public int right;
    public int scale;

    public void setLeft(int left) {
        this.left = left;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }
}
