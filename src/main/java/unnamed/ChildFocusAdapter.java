package unnamed;

/**
 * An adapter of a row that keeps which of its items should take the focus when the row is
 * entered from another row.
 */
public interface ChildFocusAdapter {
    void setSelectedPosition(int position);

    void clearSelectedPosition();
}
