package unnamed;

/**
 * Colour and radius of the two dots an animation changes: the selected ones for the dot being
 * selected, the plain ones for the dot being left.
 */
public class ScaleIndicatorItem implements IndicatorItem {
    public int color;
    public int selectedColor;
    public int radius;
    public int selectedRadius;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getSelectedRadius() {
        return selectedRadius;
    }

    public void setSelectedRadius(int selectedRadius) {
        this.selectedRadius = selectedRadius;
    }
}
