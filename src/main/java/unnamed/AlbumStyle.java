package unnamed;

/**
 * How album pages look: DEFAULT (0), or V2 (1) for the second album page. The config names a value by its name (any case) or by its number.
 */
public enum AlbumStyle {
    DEFAULT(0), V2(1);

    private final int value;

    AlbumStyle(int value) {
        this.value = value;
    }

    /**
     * The value the config text names; empty or unknown text gives DEFAULT.
     */
    public static AlbumStyle from(String text) {
        if (text != null) {
            String key = text.trim();
            for (AlbumStyle v : values()) {
                if (v.name().equalsIgnoreCase(key) || String.valueOf(v.value).equals(key)) {
                    return v;
                }
            }
        }
        return DEFAULT;
    }
}
