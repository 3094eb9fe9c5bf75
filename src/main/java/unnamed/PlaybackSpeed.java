package unnamed;

/**
 * The playback speeds the player offers; the value is the factor as shown ("1.5").
 */
public enum PlaybackSpeed {
    SPEED_HALF("0.5"),
    SPEED_THREE_QUARTERS("0.75"),
    SPEED_ONE("1.0"),
    SPEED_ONE_QUARTER("1.25"),
    SPEED_ONE_HALF("1.5"),
    SPEED_TWO("2.0");

    public final String value;

    PlaybackSpeed(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public float getFloatValue() {
        return Float.parseFloat(value);
    }
}
