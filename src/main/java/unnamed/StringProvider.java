package unnamed;

/**
 * Supplies the text of a cell; isDynamic tells whether it can change between calls.
 */
public interface StringProvider {
    String provide(int row, long column);

    boolean isDynamic();
}
