/*
 * Turns a subclass's double reading of elapsed time, given in the unit passed at construction,
 * into time marks. markNow stores the current reading as a fixed offset together with a long value
 * from DurationOps.getNanos. Each ElapsedMark later reads the source again, converts the
 * difference from its offset into a duration in that unit, and combines it with its stored long
 * value. plusDuration returns a new mark with the same offset and source and an adjusted long
 * value.
 */
package unnamed;

import kotlin.SinceKotlin;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.time.DurationUnit;
import org.jetbrains.annotations.NotNull;

@ApiMarker2
@SinceKotlin(version = "1.3")
public abstract class AbstractTimeSource implements TimeSource {

	@NotNull
	public final DurationUnit unit;

	public AbstractTimeSource(@NotNull DurationUnit unit) {
		Intrinsics.checkNotNullParameter((Object) unit, "unit");
		this.unit = unit;
	}

	/**
	 * Must return a reading in unit; marks only use the difference between two readings, so the
	 * zero point of the reading does not matter.
	 */
	public abstract double elapsedNow();

	public static final class ElapsedMark extends TimeMark {

		public final double offset;

		@NotNull
		public final AbstractTimeSource source;

		public final long mark;

		@Override
		public long getRawValue() {
			return DurationOps.plusElapsed(DoubleOps.toDuration(source.elapsedNow() - this.offset, source.unit), mark);
		}

		@Override
		@NotNull
		public TimeMark plusDuration(long duration) {
			return new ElapsedMark(this.offset, this.source, DurationOps.plusDuration(this.mark, duration));
		}

		public ElapsedMark(double offset, @NotNull AbstractTimeSource source, long mark) {
			this.offset = offset;
			this.source = source;
			this.mark = mark;
		}

		public ElapsedMark(double offset, AbstractTimeSource source, long mark, DefaultConstructorMarker marker) {
			this(offset, source, mark);
		}
	}

	@NotNull
	@Override
	public TimeMark markNow() {
		return new AbstractTimeSource.ElapsedMark(this.elapsedNow(), this, DurationOps.getNanos());
	}

	@NotNull
	public final DurationUnit getUnit() {
		return this.unit;
	}
}
