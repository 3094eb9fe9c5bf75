package unnamed;

/**
 * Mutable pair of a label and a boolean; only the flag has a setter.
 */
public class LabeledFlag {
    public String label;
    public boolean flag;

    // Constructor
    public LabeledFlag(String label, boolean flag) {
        this.label = label;
        this.flag = flag;
    }

    // Getter for label
    public String getLabel() {
        return label;
    }

    // Getter for flag
    public boolean getFlag() {
        return flag;
    }

    // Setter for flag
    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
