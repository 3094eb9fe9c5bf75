/*
 * Declares playback state queries for buffering, playing, paused and muted on top of KCallable and
 * Function, and re-declares isSuspend from KCallable.
 */
package unnamed;

import kotlin.Function;
import kotlin.SinceKotlin;
public interface PlaybackState<R> extends KCallable<R>, Function<R> {
   boolean isBuffering();

   boolean isPlaying();

   boolean isPaused();

   @Override
   boolean isSuspend();

   boolean isMuted();

   /**
    * Every method in this nested class has an empty body, so calling any of them has no effect.
    */
   final class LegacyStubs {
      @SinceKotlin(
         version = "1.1"
      )
      public static void stubInit() {
      }

      @SinceKotlin(
         version = "1.1"
      )
      public static void stubStart() {
      }

      @SinceKotlin(
         version = "1.1"
      )
      public static void stubStop() {
      }

      @SinceKotlin(
         version = "1.1"
      )
      public static void stubPause() {
      }

      @SinceKotlin(
         version = "1.1"
      )
      public static void stubRelease() {
      }
   }
}
