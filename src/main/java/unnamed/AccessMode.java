/*
 * Gives each of the two constants a fixed mode string, returned by getValue.
 */
package unnamed;

public enum AccessMode {
    READ("r"),
    WRITE("rw");

    private String value;

    AccessMode(String accessMode) {
        value = accessMode;
    }

    public String getValue() {
        return value;
    }
}
