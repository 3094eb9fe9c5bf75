package unnamed;

/**
 * What the live player plays: the live stream, or a catch-up programme (review).
 */
public enum PlayMode {
    LIVE,
    REVIEW
}
