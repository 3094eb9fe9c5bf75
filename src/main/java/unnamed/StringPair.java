/*
 * A mutable holder of two strings, primary and secondary, exposed through public fields as well as
 * plain getters and setters; both start as null.
 */
package unnamed;

public class StringPair {
    public String primary;
    public String secondary;

    public String getSecondary() {
        return this.secondary;
    }

    public String getPrimary() {
        return this.primary;
    }

    public void setSecondary(String secondary) {
        this.secondary = secondary;
    }

    public void setPrimary(String primary) {
        this.primary = primary;
    }
}
