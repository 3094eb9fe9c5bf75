package unnamed;

/**
 * How users sign in: by DEVICE (0) licence or by ACCOUNT (1) name and password. The config names a value by its name (any case) or by its number.
 */
public enum AccountMechanism {
    DEVICE(0), ACCOUNT(1);

    private final int value;

    AccountMechanism(int value) {
        this.value = value;
    }

    /**
     * The value the config text names; empty or unknown text gives defValue.
     */
    public static AccountMechanism from(String text, AccountMechanism defValue) {
        if (text != null) {
            String key = text.trim();
            for (AccountMechanism v : values()) {
                if (v.name().equalsIgnoreCase(key) || String.valueOf(v.value).equals(key)) {
                    return v;
                }
            }
        }
        return defValue;
    }
}
