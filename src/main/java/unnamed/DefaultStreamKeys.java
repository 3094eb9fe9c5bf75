/*
 * Supplies stream keys for a media period; always returns an immutable empty list, ignoring both
 * arguments.
 */
package unnamed;

import com.google.android.exoplayer2.source.MediaPeriod;

import java.util.Collections;
import java.util.List;

final public class DefaultStreamKeys {

    public static List getStreamKeys(MediaPeriod mediaPeriod, List trackSelections) {
        return Collections.emptyList();
    }
}
