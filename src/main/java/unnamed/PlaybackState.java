package unnamed;

/**
 * Adds buffering, playing, paused and muted queries on top of the two inherited interfaces.
 */
public interface PlaybackState<R> extends wx<R>, aq<R> {
   boolean isBuffering();

   boolean isPlaying();

   boolean isPaused();

   @Override
   boolean d();

   boolean isMuted();

   /**
    * Empty static methods tagged with version 1.1; calling them has no effect.
    */
   final class LegacyStubs {
      @fX(
         version = "1.1"
      )
      public static void stubInit() {
      }

      @fX(
         version = "1.1"
      )
      public static void stubStart() {
      }

      @fX(
         version = "1.1"
      )
      public static void stubStop() {
      }

      @fX(
         version = "1.1"
      )
      public static void stubPause() {
      }

      @fX(
         version = "1.1"
      )
      public static void stubRelease() {
      }
   }
}
