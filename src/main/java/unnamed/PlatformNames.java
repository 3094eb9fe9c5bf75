/*
 * Holds a single constant naming the platform as "android".
 */
package unnamed;

public class PlatformNames {
    public static final  String PLATFORM = "android";
}
