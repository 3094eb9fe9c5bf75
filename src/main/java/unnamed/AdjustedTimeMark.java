package unnamed;

/**
 * A mark moved later by adjustment: its elapsed time is the original mark's minus adjustment.
 */
public final class AdjustedTimeMark extends TimeMark {
    public final TimeMark mark;
    public final long adjustment;

    public AdjustedTimeMark(TimeMark mark, long adjustment) {
        this.mark = mark;
        this.adjustment = adjustment;
    }

    @Override
    public long getRawValue() {
        return DurationOps.plusElapsed(mark.getRawValue(), adjustment);
    }

    @Override
    public TimeMark plusDuration(long duration) {
        return new AdjustedTimeMark(mark, DurationOps.plusDuration(adjustment, duration));
    }
}
