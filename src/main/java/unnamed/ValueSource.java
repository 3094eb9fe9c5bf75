/*
 * Contract only: converts between indexes and offsets, stores and names values by index, formats
 * ranges and pairs, and reports a version and a mode.
 */
package unnamed;

public interface ValueSource {

    int getVersion();

    int getMode();

    void clearAll();

    String formatRange(int start, int end);

    void setTitle(String title);

    int getIndexOf(int offset);

    int getOffset(int index);

    void setValue(int index, String value);

    String formatPair(int left, int right);

    String getNameAt(int index);

}
