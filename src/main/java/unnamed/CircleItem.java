package unnamed;

/**
 * The dropping dot: its centre along the indicator's axis (position), across it (crossPosition),
 * and its radius.
 */
public class CircleItem implements IndicatorItem {
    public int position;
    public int crossPosition;
    public int radius;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getCrossPosition() {
        return crossPosition;
    }

    public void setCrossPosition(int crossPosition) {
        this.crossPosition = crossPosition;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
