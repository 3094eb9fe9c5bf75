/*
 * Exposes float constants as static fields: the smallest positive value, the largest finite value,
 * both infinities, NaN, and the byte and bit sizes. The singleton INSTANCE has getters that return
 * those same constants, and the static $annotations methods are empty and only carry @SinceKotlin
 * markers.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import kotlin.SinceKotlin;

public final class FloatCompanion {
   /**
    * Smallest positive nonzero float, equal to Float.MIN_VALUE, not the most negative value; the
    * most negative finite float is -MAX_VALUE.
    */
   public static final float MIN_VALUE = 1.4E-45F;
   public static final float MAX_VALUE = 3.4028235E38F;
   public static final float POSITIVE_INFINITY = Float.POSITIVE_INFINITY;
   public static final float NEGATIVE_INFINITY = Float.NEGATIVE_INFINITY;
   public static final float NaN = Float.NaN;
   /**
    * Four bytes of eight bits each give the SIZE_BITS value of 32.
    */
   public static final int SIZE_BYTES = 4;
   public static final int SIZE_BITS = 32;
   @NotNull
   public static final FloatCompanion INSTANCE = new FloatCompanion();
   @SinceKotlin(
      version = "1.4"
   )
   public static void maxValue$annotations() {
   }

   @SinceKotlin(
      version = "1.4"
   )
   public static void minValue$annotations() {
   }

   @SinceKotlin(
      version = "1.4"
   )
   public static void negativeInfinity$annotations() {
   }

   @SinceKotlin(
      version = "1.4"
   )
   public static void nan$annotations() {
   }

   @SinceKotlin(
      version = "1.4"
   )
   public static void positiveInfinity$annotations() {
   }

   @SinceKotlin(
      version = "1.4"
   )
   public static void sizeBits$annotations() {
   }

   @SinceKotlin(
      version = "1.4"
   )
   public static void sizeBytes$annotations() {
   }

   public final float getMAX_VALUE() {
      return MAX_VALUE;
   }

   public final float getMIN_VALUE() {
      return MIN_VALUE;
   }

   public final float getNEGATIVE_INFINITY() {
      return NEGATIVE_INFINITY;
   }

   /**
    * NaN never equals itself, so test returned values with Float.isNaN rather than ==.
    */
   public final float getNaN() {
      return NaN;
   }

   public final float getPOSITIVE_INFINITY() {
      return POSITIVE_INFINITY;
   }
}
