/*
 * Callback that receives the index of a chosen item.
 */
package unnamed;

public interface SelectionListener {
    void onSelected(int index);
}
