/*
 * Mutable box holding one boolean, read or written via accessors or directly.
 */
package unnamed;

public class BooleanHolder {
    public boolean value;

    public boolean getValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }
}
