/*
 * Exposes a single int count for whatever implements it.
 */
package unnamed;

public interface Countable {

    public abstract int count();

}
