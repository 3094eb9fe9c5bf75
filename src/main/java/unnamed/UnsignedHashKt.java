package unnamed;

import kotlin.ExperimentalUnsignedTypes;
import kotlin.SinceKotlin;
import kotlin.WasExperimental;
import kotlin.internal.InlineOnly;
/**
 * The byte, short, int and long overloads all go through UnsignedInts.fromIntBits; float and
 * double use IntMathUtils.toUnsignedInt.
 */
public final class UnsignedHashKt {
  @InlineOnly
  @SinceKotlin(
          version = "1.5"
  )
  @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
  public static final int unsignedHash(byte byteData) {
    // byte and short are sign-extended to int before the call, so (byte) -1 passes -1.
    return UnsignedInts.fromIntBits(byteData);
  }

  @InlineOnly
  @SinceKotlin(
          version = "1.5"
  )
  @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
  public static final int unsignedHash(double byteData) {
    return IntMathUtils.toUnsignedInt(byteData);
  }

  @InlineOnly
  @SinceKotlin(
          version = "1.5"
  )
  @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
  public static final int unsignedHash(float byteData) {
    return IntMathUtils.toUnsignedInt(byteData);
  }

  @InlineOnly
  @SinceKotlin(
          version = "1.5"
  )
  @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
  public static final int unsignedHash(int byteData) {
    return UnsignedInts.fromIntBits(byteData);
  }

  @InlineOnly
  @SinceKotlin(
          version = "1.5"
  )
  @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
  public static final int unsignedHash(long byteData) {
    // The cast keeps only the low 32 bits, so 1L and 0x100000001L hash the same.
    return UnsignedInts.fromIntBits((int) (byteData));
  }

  @InlineOnly
  @SinceKotlin(
          version = "1.5"
  )
  @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
  public static final int unsignedHash(short byteData) {
    return UnsignedInts.fromIntBits(byteData);
  }
}
