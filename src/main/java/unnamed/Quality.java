package unnamed;

/**
 * A stream's picture quality as the server names it: low or standard definition. A name the
 * server sends that is none of these reads as standard definition.
 */
public enum Quality {
    LD("LD"),
    SD("SD");

    public final String name;

    Quality(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The rank of the quality, lowest first.
     */
    public int getIndex() {
        return ordinal();
    }

    /**
     * The quality named by the server's text, ignoring case; SD for null or an unknown name.
     */
    public static Quality getSharp(String name) {
        for (Quality quality : values()) {
            if (quality.name.equalsIgnoreCase(name)) {
                return quality;
            }
        }
        return SD;
    }
}
