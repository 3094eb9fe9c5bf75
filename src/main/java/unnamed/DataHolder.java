/*
 * Serializable value holder for an index, a timestamp, a text and a label, each read and written
 * through a plain getter and setter with no checks.
 */
package unnamed;

import java.io.Serializable;

public class DataHolder implements Serializable {

    public int index;
    public long timestamp;
    public String text;
    public String label;

    public int getIndex() { return this.index; }
    public long getTimestamp() { return this.timestamp; }
    public String getText() { return this.text; }
    public String getLabel() { return this.label; }

    public void setIndex(int index) { this.index = index; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public void setText(String text) { this.text = text; }
    public void setLabel(String label) { this.label = label; }

}
