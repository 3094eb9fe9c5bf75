package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class ThrowableUtils {
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * Always throws, so this class is used only through its static methods.
     */
    public ThrowableUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Returns the stack trace for an exception with nested causes.
     *
     * @param th exception to examine
     * @return the combined stack trace text
     */
    public static String getFullStackTrace(Throwable th) {
        ArrayList<Throwable> funnyThrowables = new ArrayList<Throwable>();
        Throwable current = th;
        // Handle cyclic cause chains.
        while (current != null && !funnyThrowables.contains(current)) {
            funnyThrowables.add(current);
            current = current.getCause();
        }
        // The list runs from th to its root cause. th must be non-null: with an empty list,
        // get(size - 1) throws.
        int size = funnyThrowables.size();
        ArrayList<String> descriptions = new ArrayList<String>();
        List<String> callStack = getStackTraceLines(funnyThrowables.get(size - 1));
        // Walks from the root cause outward. The root cause prints first with no "Caused by:"
        // prefix.
        for (int thIndex = size - 1; thIndex >= 0; --thIndex) {
            List<String> newer = callStack;
            if (thIndex != 0) {
                List<String> older = getStackTraceLines(funnyThrowables.get(thIndex - 1));
                // Drops the frames this trace shares with the next outer exception.
                removeCommonFrames(newer, older);
                callStack = older;
            }
            String description;
            if (thIndex == (size - 1)) {
                description = funnyThrowables.get(thIndex).toString();
            } else {
                description = " Caused by: " + funnyThrowables.get(thIndex).toString();
            }
            descriptions.add(description);
            descriptions.addAll(newer);
        }
        StringBuilder sb = new StringBuilder();
        for (String s : descriptions) {
            sb.append(s);
            sb.append(LINE_SEPARATOR);
        }
        return sb.toString();
    }

    /**
     * Returns a list of strings representing the result of calling printStackTrace on the passed Throwable.
     */
    public static List<String> getStackTraceLines(Throwable th) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw, true);
        th.printStackTrace(pw);
        String s = sw.toString();
        // Each separator character is a delimiter and empty tokens are skipped, so "\r\n" splits
        // cleanly and blank lines vanish.
        StringTokenizer st = new StringTokenizer(s, LINE_SEPARATOR);
        List<String> lines = new ArrayList<String>();
        boolean foundNonEmpty = false;
        while (st.hasMoreTokens()) {
            String line = st.nextToken();
            int pos = line.indexOf("at");
            // Keeps lines whose text before the first "at" is blank, which are frame lines. It
            // stops at the first other line after a frame, so nested "Caused by" sections are left
            // out.
            if (pos != -1 && line.substring(0, pos).trim().isEmpty()) {
                lines.add(line);
                foundNonEmpty = true;
            } else if (foundNonEmpty) {
                break;
            }
        }
        return lines;
    }

    /**
     * Removes the frames common to newer and parent from newer.  This function is used to produce more compact stack
     * traces for exceptions with causes (the cause's stack trace does not need to include any frames in common with the
     * outer exception).
     */
    public static void removeCommonFrames(List<String> newer, List<String> parent) {
        // Compares pairs from the bottom, the outermost frames, upward. A mismatch ends the scan.
        int indexNewer = newer.size() - 1;
        int indexParent = parent.size() - 1;
        while (indexNewer >= 0 && indexParent >= 0) {
            if (newer.get(indexNewer).equals(parent.get(indexParent))) {
                newer.remove(indexNewer);
            } else {
                break;
            }
            --indexNewer;
            --indexParent;
        }
    }


}
