/*
 * Serializable playlist record holding a name, a list of DataHolder entries, a priority, an
 * integer mode and a duration, with plain accessors. Java serialization of it succeeds only if the
 * entry list and its DataHolder elements are serializable.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public class PlayList implements Serializable {

    public String name;
    public List<DataHolder> entries;
    public int priority;

    public int mode;
    public long duration;

    public static final String MODE_LOOP = "loop";
    public static final String MODE_ONCE = "once";
    public static final String MODE_STATIC = "static";

    public int getPriority() {
        return priority;
    }

    public List<DataHolder> getEntries() {
        return entries;
    }

    public int getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Returns false for both a null and an empty entry list, so callers can test this before
     * iterating.
     */
    public boolean hasEntries() {
        return getEntries() != null && !getEntries().isEmpty();
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setEntries(List<DataHolder> entries) {
        this.entries = entries;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
