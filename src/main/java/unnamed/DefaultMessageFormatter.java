package unnamed;

import android.util.Log;

/**
 * Formats a log line as "P/tag: content", P being the priority letter (V, D, I, W, E, A).
 */
public class DefaultMessageFormatter implements MessageFormatter {
    @Override
    public CharSequence format(int priority, String tag, String content) {
        String levels = "VDIWEA";
        int index = priority - Log.VERBOSE;
        char level = index >= 0 && index < levels.length() ? levels.charAt(index) : '?';
        return new StringBuilder().append(level).append('/').append(tag).append(": ").append(content);
    }
}
