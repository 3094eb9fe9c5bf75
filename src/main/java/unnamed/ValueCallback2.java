/*
 * Callback that receives a single string value through onValue.
 */
package unnamed;

public interface ValueCallback2 {
    public void onValue(String data);
}
