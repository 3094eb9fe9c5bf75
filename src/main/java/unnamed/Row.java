package unnamed;

import java.util.List;

/**
 * One laid-out line of a text page: its title (the line's text) and its characters.
 */
public interface Row {
    String getTitle();

    List<TxtChar> getCells();

    /** A line that is not shown is not drawn and takes no room. */
    boolean isVisible();

    /** The line ends a paragraph: a gap follows it. */
    boolean hasGapAfter();
}
