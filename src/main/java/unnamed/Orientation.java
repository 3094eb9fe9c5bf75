/*
 * Two screen orientations, each carrying a fixed integer code: LAND 0, PORTRAIT 1.
 */
package unnamed;

/**
 * 屏幕方向枚举
 */
public enum Orientation {
    /**
     * 横屏
     */
    LAND(0),
    /**
     * 竖屏
     */
    PORTRAIT(1);

    int intVal;

    Orientation(int val) {
        intVal = val;
    }

    public int intVal() {
        return intVal;
    }
}
