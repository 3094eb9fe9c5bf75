/*
 * Tagged holder whose value is exchanged as a plain, untyped Object.
 */
package unnamed;

public interface ValueHolder{
    Object getValue();
    void setValue(Object v);
    String getTag();
}
