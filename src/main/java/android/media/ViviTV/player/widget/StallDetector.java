/*
 * Watches a SimpleExoPlayer for frozen playback by sampling its position on a fixed period and
 * keeping the last five samples in a sliding window. A Timer ticks every 12 seconds and posts
 * scheduleCheck to the main thread, which reads the position and schedules checkStall back on the
 * timer thread. When the window holds five equal non-zero positions, the player is stopped on the
 * main thread and the RetryCallback runs one second later. The window is then cleared, so the next
 * stall needs five fresh samples.
 */
package android.media.ViviTV.player.widget;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class StallDetector {
  public static final String TAG = "ExoStatusChk";
  public static final int SAMPLE_SIZE = 5;
  public final long[] positions;
  /**
   * Held weakly so the detector does not keep the player alive; each use reads it again and gives
   * up once it is gone.
   */
  public final WeakReference<SimpleExoPlayer> playerRef;
  public final Handler handler;
  public Timer checkTimer;

  public StallDetector(Context context, SimpleExoPlayer player) {
    playerRef = new WeakReference<>(player);
    positions = new long[SAMPLE_SIZE];
    handler = new Handler(context.getMainLooper());
  }

  /**
   * Drops the oldest sample; e.g. [1,2,3,4,5] with 6 becomes [2,3,4,5,6].
   */
  public final void pushPosition(long pos) {
    for (int i = 0; i < SAMPLE_SIZE - 1; i++) {
      positions[i] = positions[i + 1];
    }
    positions[SAMPLE_SIZE - 1] = pos;
  }

  // The player counts as stalled when every sampled position is non-zero and all are equal.
  public final void checkStall(long currentPos, RetryCallback retry) {
    pushPosition(currentPos);

    // Any zero, including slots cleared by resetPositions, ends the check, so after a start or
    // reset a stall is reported at the fifth tick (48 s) at the earliest.
    for (long p : positions) {
      if (p == 0) return;
    }

    boolean stalled = true;
    // Compares each adjacent pair and stops after the first mismatch; [7,7,7,7,7] stays stalled,
    // [7,7,8,8,8] does not.
    for (int i = 0; i < SAMPLE_SIZE; i++) {
      if (i != SAMPLE_SIZE - 1 && stalled) {
        Long checkPos = positions[i];
        stalled = checkPos.equals(positions[i + 1]);
      }
    }

    if (!stalled) return;

    handler.post(() -> stopAndRetryNow(retry));
    resetPositions();
  }

  public final void scheduleCheck(RetryCallback retry) {
    try {
      SimpleExoPlayer player = playerRef == null ? null : playerRef.get();
      if (player == null || checkTimer == null) return;

      final long position = player.getCurrentPosition();
      checkTimer.schedule(
          new TimerTask() {
            @Override
            public void run() {
              checkStall(position, retry);
            }
          },
          0);
    } catch (Exception ex) {
      Log.w(TAG, "getCurrentPosAndCheck ex:" + ex.getMessage());
    }
  }

  public final void stopAndRetryNow(RetryCallback retry) {
    if (playerRef == null || playerRef.get() == null) return;
    playerRef.get().stop(true);
    // stop(true) also resets the player; the retry follows 1000 ms later on the main thread.
    handler.postDelayed(() -> logAndRetry(retry), 1000);
  }

  public static void logAndRetry(RetryCallback retry) {
    Log.i(TAG, "---->>> Will Retry <<<----");
    if (retry == null) return;
    retry.onRetry();
  }

  public final void logPositions() {
    StringBuilder positionList = new StringBuilder();
    for (int i = 0; i < positions.length; i++) {
      positionList.append(" - ").append(positions[i]);
    }
    Log.i(TAG, "pos : " + positionList);
  }

  public final void resetPositions() {
    for (int i = 0; i < SAMPLE_SIZE; i++) {
      positions[i] = 0;
    }
  }

  public void start(RetryCallback retry) {
    if (checkTimer != null) {
      stop();
    }
    resetPositions();
    checkTimer = new Timer("ExoChecker");
    checkTimer.schedule(
        new TimerTask() {
          @Override
          public void run() {
            handler.post(() -> scheduleCheck(retry));
          }
        },
        0,
        SAMPLE_SIZE * 2400);
  }

  public void stop() {
    if (checkTimer != null) {
      checkTimer.cancel();
      checkTimer.purge();
    }
    resetPositions();
  }

  public interface RetryCallback {
    void onRetry();
  }
}
