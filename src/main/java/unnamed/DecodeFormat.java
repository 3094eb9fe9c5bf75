package unnamed;

/**
 * DEFAULT is PREFER_RGB_565, not the deprecated ALWAYS_ARGB_8888.
 */
public enum DecodeFormat {
    /** ARGB_8888. */
    @Deprecated
    ALWAYS_ARGB_8888,

    PREFER_ARGB_8888,

    /** RGB_565. */
    PREFER_RGB_565;

    /**
     * The default format.
     *
     * @see #PREFER_RGB_565
     */
    public static final DecodeFormat DEFAULT = PREFER_RGB_565;
}
