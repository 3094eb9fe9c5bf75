package unnamed;

/**
 * The definition of a play URL ("Quality" in the VOD data), lowest first; getIndex orders them.
 */
public enum Quality {
    LD,
    SD,
    HD,
    UD;

    public int getIndex() {
        return ordinal();
    }

    /** The name shown in the quality menus, as the server writes it. */
    public String getName() {
        return name();
    }

    /**
     * The quality named (case ignored); an unknown or empty name gives SD.
     */
    public static Quality getSharp(String name) {
        for (Quality quality : values()) {
            if (quality.name().equalsIgnoreCase(name)) {
                return quality;
            }
        }
        return SD;
    }
}
