package unnamed;

/**
 * Right-to-left mode of a page indicator, in the order of the piv_rtl_mode attribute's values:
 * On, Off, Auto (from the locale).
 */
public enum RtlMode {
    On,
    Off,
    Auto
}
