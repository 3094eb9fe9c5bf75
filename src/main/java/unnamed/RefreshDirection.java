/*
 * Refresh directions with int codes 0 to 2; getFromInt maps a code back and falls back to BOTH for
 * any unknown value.
 */
package unnamed;

public enum RefreshDirection {
    TOP(0), BOTTOM(1), BOTH(2);
    RefreshDirection(int value) {
        mValue = value;
    }

    public static RefreshDirection getFromInt(int value) {
        for(RefreshDirection direction : RefreshDirection.values()) {
            if(direction.mValue == value) {
                return direction;
            }
        }
        return BOTH;
    }

    private int mValue;
}
