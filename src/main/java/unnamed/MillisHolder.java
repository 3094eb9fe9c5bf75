/*
 * Mutable holder for a millisecond count, zero by default.
 */
package unnamed;

public class MillisHolder {
    public long millis;

    public MillisHolder() {
        this(0L);
    }

    public MillisHolder(long millis) {
        this.millis = millis;
    }
}
