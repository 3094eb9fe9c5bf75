/*
 * Mutable holder for four int bounds, each with a same-named getter and setter overload; values
 * are stored exactly as given, with no check on their order.
 */
package unnamed;

public class Insets extends BaseInsets implements IndicatorItem {

    public int minX;
    public int minY;
    public int maxX;
    public int maxY;


    public int minX() {
        return this.minX;
    }

    public int minY() {
        return this.minY;
    }

    public int maxX() {
        return this.maxX;
    }

    public int maxY() {
        return this.maxY;
    }

    public void minX(int i) {
        this.minX = i;
    }

    public void minY(int i) {
        this.minY = i;
    }

    public void maxX(int i) {
        this.maxX = i;
    }

    public void maxY(int i) {
        this.maxY = i;
    }
}
