package unnamed;

import java.util.List;

/**
 * The laid-out lines of one text page.
 */
public interface TableModel {
    List<Row> getLines();

    int getLineCount();

    /** The page has at least one line to draw. */
    boolean hasContent();
}
