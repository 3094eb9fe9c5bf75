package unnamed;

/**
 * A closed range of comparable values: its bounds, whether it holds a value, how two values
 * compare, and whether it is empty.
 */
public interface BoundedRange<T extends Comparable> {
    boolean contains(T value);

    boolean isLessOrEqual(T first, T second);

    boolean isEmpty();

    T getLowerBound();

    T getUpperBound();
}
