package unnamed;

/**
 * The sliding dot's centre along the indicator's axis.
 */
public class Recorder implements IndicatorItem {
    public int coordinate;

    public void setCoordinate(int coordinate) {
        this.coordinate = coordinate;
    }
}
