package unnamed;

/**
 * Whether the app shows ads: SHOW (0) or HIDE (1). The config names a value by its name (any case) or by its number.
 */
public enum AdFlag {
    SHOW(0), HIDE(1);

    private final int value;

    AdFlag(int value) {
        this.value = value;
    }

    /**
     * The value the config text names; empty or unknown text gives SHOW.
     */
    public static AdFlag from(String text) {
        if (text != null) {
            String key = text.trim();
            for (AdFlag v : values()) {
                if (v.name().equalsIgnoreCase(key) || String.valueOf(v.value).equals(key)) {
                    return v;
                }
            }
        }
        return SHOW;
    }
}
