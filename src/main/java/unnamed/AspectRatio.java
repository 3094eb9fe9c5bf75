package unnamed;

/**
 * The video scale modes, in the order the settings cycle through them.
 */
public enum AspectRatio {
    DEFAULT(0), X4_3(1), X16_9(2), FULL_FILL(3);

    private final int value;

    AspectRatio(int value) {
        this.value = value;
    }

    public int intVal() {
        return value;
    }

    /**
     * The mode after the given one, wrapping from the last to the first; null gives DEFAULT.
     */
    public static AspectRatio next(AspectRatio ratio) {
        AspectRatio[] all = values();
        return ratio == null ? DEFAULT : all[(ratio.ordinal() + 1) % all.length];
    }

    /**
     * The mode before the given one, wrapping from the first to the last; null gives DEFAULT.
     */
    public static AspectRatio previous(AspectRatio ratio) {
        AspectRatio[] all = values();
        return ratio == null ? DEFAULT : all[(ratio.ordinal() + all.length - 1) % all.length];
    }
}
