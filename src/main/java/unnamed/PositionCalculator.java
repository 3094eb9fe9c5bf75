package unnamed;

/**
 * Where a dot's centre lies along the indicator's axis. Each dot takes its diameter plus a stroke
 * on each side, and dots are the config's padding apart, as GridSizer measures them.
 */
public final class PositionCalculator {

    public static int calculateCoordinate(IndicatorConfig config, int position) {
        int start = config.getOrientation() == Orientation2.HORIZONTAL ? config.getPaddingLeft() : config.getPaddingTop();
        int stroke = config.getStrokeWidth();
        int radius = config.getRadius();
        return start + stroke + radius + position * (2 * radius + 2 * stroke + config.getPadding());
    }
}
