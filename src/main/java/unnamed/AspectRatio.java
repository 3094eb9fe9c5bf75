package unnamed;

/**
 * How the video fills its view; intVal() is the value kept in the settings (MainApp.aspectRatio)
 * and handed to the video view's setScale.
 */
public enum AspectRatio {
    DEFAULT(0),
    X4_3(1),
    X16_9(2),
    FULL_FILL(3);

    public final int value;

    AspectRatio(int value) {
        this.value = value;
    }

    public int intVal() {
        return value;
    }

    /**
     * The ratio of a stored value; unknown values give DEFAULT.
     */
    public static AspectRatio of(int value) {
        for (AspectRatio ratio : values()) {
            if (ratio.value == value) {
                return ratio;
            }
        }
        return DEFAULT;
    }

    /**
     * The next ratio, wrapping from the last to the first; null gives DEFAULT.
     */
    public static AspectRatio next(AspectRatio ratio) {
        if (ratio == null) {
            return DEFAULT;
        }
        return values()[(ratio.ordinal() + 1) % values().length];
    }

    public static AspectRatio previous(AspectRatio ratio) {
        if (ratio == null) {
            return DEFAULT;
        }
        return values()[(ratio.ordinal() + values().length - 1) % values().length];
    }
}
