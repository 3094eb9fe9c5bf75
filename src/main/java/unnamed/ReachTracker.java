/*
 * Records timestamped tags in order and logs the time that passed between each tag and the one
 * before it. mark appends to the list, while dumpAndClear logs every gap under TAG and then
 * empties the list. finalize runs dumpAndClear once more when the object is collected.
 */
package unnamed;

import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class ReachTracker {
    public static final String TAG = "y10";
    public List<Pair<String, Long>> timestamps = new ArrayList<Pair<String, Long>>();

    public void mark(String tag) {
        if (tag == null) {
            return;
        }
        timestamps.add(new Pair<String, Long>(tag, System.currentTimeMillis()));
    }

    public List<Pair<String, Long>> getTimestamps() {
        return timestamps;
    }

    public void dumpAndClear() {
        // Index 0 has no predecessor; for example, marks A at 100ms and B at 350ms log one line:
        // ReachTag: B, duration: 250ms.
        for (int i = 0; i < timestamps.size(); i++) {
            if (i == 0) {
                continue;
            }
            Pair<String, Long> prev = timestamps.get(i - 1);
            Pair<String, Long> cur = timestamps.get(i);
            long duration = cur.second - prev.second;
            Log.e(TAG, String.format("ReachTag: %s, duration: %dms", cur.first, duration));
        }
        timestamps.clear();
    }

    public void setTimestamps(List<Pair<String, Long>> timestamps) {
        this.timestamps = timestamps;
    }

    @Override
    public void finalize() throws Throwable {
        dumpAndClear();
        super.finalize();
    }
}
