package unnamed;

/**
 * The two swapping dots' centres along the indicator's axis: the selected dot's and the one it
 * changes places with.
 */
public class Cache implements IndicatorItem {
    public int coordinate;
    public int reverseCoordinate;

    public void setCoordinate(int coordinate) {
        this.coordinate = coordinate;
    }

    public void setReverseCoordinate(int reverseCoordinate) {
        this.reverseCoordinate = reverseCoordinate;
    }
}
