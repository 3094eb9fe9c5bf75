/*
 * Fixed answers for any media source: the timeline returned is always null, while timeline support
 * is always reported as true.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

public final class MediaSourceUtils {
  public static @Nullable Timeline getTimeline(MediaSource mediaSource) {
    return null;
  }

  public static boolean supportsTimeline(MediaSource mediaSource) {
    return true;
  }
}
