/*
 * Final AdapterBase subclass adding only a public no-argument constructor.
 */
package unnamed;

public final class DefaultAdapter extends AdapterBase {
    public DefaultAdapter() {
    }
}
