/*
 * Single-method callback taking an int and a float.
 */
package unnamed;

public interface FloatValueListener {
    void onValueChanged(int i, float f);
}
