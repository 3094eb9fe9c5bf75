/*
 * Calling the empty initialize() loads the class, which runs its static block that reads
 * DrmSessionReference.EMPTY.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DrmSessionManager;

public final class DrmHelper {

  static {
    DrmSessionManager.DrmSessionReference reference = DrmSessionManager.DrmSessionReference.EMPTY;
  }

  public static void initialize() {}

}
