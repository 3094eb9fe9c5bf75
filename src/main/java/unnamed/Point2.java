/*
 * Mutable integer x and y coordinates with getters and setters; setX writes x.
 */
package unnamed;

public class Point2 {
    public int x;
    public int y;

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setX(int y) {
        this.x = y;
    }

    public void setY(int y) {
        this.y = y;
    }
}
