/*
 * Static callbacks with empty bodies; calling any of them has no effect.
 */
package unnamed;

public class EmptyHandlers {
    public static void onEventA() { }
    public static void onEventB() { }
    public static void onCodeC(int c) { }
    public static void onCodeD(int c) { }
    public static void onCodeE(int c) { }
    public static void onMessage(String m) { }
}
