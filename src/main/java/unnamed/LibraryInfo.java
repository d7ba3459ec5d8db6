/*
 * Compile-time build constants for the library named in PACKAGE_NAME: version 1.9.5, code 40, a
 * release build with DEBUG false.
 */
package unnamed;

public final class LibraryInfo {
    public static final String PACKAGE_NAME = "com.nostra13.universalimageloader";
    public static final String VERSION_NAME = "1.9.5";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 40;
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
