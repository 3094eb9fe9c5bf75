package unnamed;

/**
 * A value an indicator animation reports on each frame, for a drawer to draw.
 */
public interface IndicatorItem {
}
