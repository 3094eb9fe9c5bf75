package unnamed;

/**
 * The axis a page indicator lays its dots along. HORIZONTAL is ordinal 0, as the piv_orientation
 * attribute reads it.
 */
public enum Orientation2 {
    HORIZONTAL,
    VERTICAL
}
