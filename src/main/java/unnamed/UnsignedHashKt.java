/*
 * Overloads of unsignedHash turn each primitive numeric type into an int through Kotlin's
 * unsigned-int helpers; each is marked inline-only and carries SinceKotlin 1.5.
 */
package unnamed;

import kotlin.ExperimentalUnsignedTypes;
import kotlin.SinceKotlin;
import kotlin.WasExperimental;
import kotlin.internal.InlineOnly;
/**
 * The byte, short, int and long overloads all go through UInt.constructorImpl; float and
 * double use UnsignedKt.doubleToUInt.
 */
public final class UnsignedHashKt {
  @InlineOnly
  @SinceKotlin(
          version = "1.5"
  )
  @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
  public static final int unsignedHash(byte byteData) {
    // Java widens the byte to int with sign extension first, so byte -1 arrives as int -1.
    return UInt.constructorImpl(byteData);
  }

  @InlineOnly
  @SinceKotlin(
          version = "1.5"
  )
  @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
  public static final int unsignedHash(double byteData) {
    return UnsignedKt.doubleToUInt(byteData);
  }

  @InlineOnly
  @SinceKotlin(
          version = "1.5"
  )
  @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
  public static final int unsignedHash(float byteData) {
    // The float is widened to double before it reaches doubleToUInt.
    return UnsignedKt.doubleToUInt(byteData);
  }

  @InlineOnly
  @SinceKotlin(
          version = "1.5"
  )
  @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
  public static final int unsignedHash(int byteData) {
    return UInt.constructorImpl(byteData);
  }

  @InlineOnly
  @SinceKotlin(
          version = "1.5"
  )
  @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
  public static final int unsignedHash(long byteData) {
    // The cast keeps only the low 32 bits, so 0x100000005L arrives as 5.
    return UInt.constructorImpl((int) (byteData));
  }

  @InlineOnly
  @SinceKotlin(
          version = "1.5"
  )
  @WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
  public static final int unsignedHash(short byteData) {
    // The short is sign-extended to int, as with the byte overload.
    return UInt.constructorImpl(byteData);
  }
}
