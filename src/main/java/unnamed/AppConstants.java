/*
 * Compile-time build settings: debugging off, release build type, empty flavor, and version name
 * 1.7.0 with version code 17.
 */
package unnamed;

public final class AppConstants {
  public static final boolean DEBUG = false;
  public static final String APP_ID = "com.ogaclejapan.smarttablayout";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 17;
  public static final String VERSION_NAME = "1.7.0";
}
