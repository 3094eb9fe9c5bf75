package unnamed;

/**
 * The search page's keyboard: DEFAULT (0), or V2 (1) for the second keyboard. The config names a value by its name (any case) or by its number.
 */
public enum SearchKeyboardStyle {
    DEFAULT(0), V2(1);

    private final int value;

    SearchKeyboardStyle(int value) {
        this.value = value;
    }

    public int intVal() {
        return value;
    }

    /**
     * The value the config text names; empty or unknown text gives DEFAULT.
     */
    public static SearchKeyboardStyle from(String text) {
        if (text != null) {
            String key = text.trim();
            for (SearchKeyboardStyle v : values()) {
                if (v.name().equalsIgnoreCase(key) || String.valueOf(v.value).equals(key)) {
                    return v;
                }
            }
        }
        return DEFAULT;
    }
}
