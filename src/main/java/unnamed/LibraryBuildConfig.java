/*
 * Compile-time build constants for the library: package, debug flag, version name and code, build
 * type, and an empty-string default.
 */
package unnamed;

public final class LibraryBuildConfig {
  public static final String LIBRARY_PACKAGE = "ren.yale.android.cachewebviewlib";

  public static final boolean DEBUG_ENABLED = false;
  public static final String VERSION_NAME = "0.1";
  public static final int VERSION_CODE = 1;
  public static final String BUILD_TYPE = "release";

  public static final String DEFAULT_EMPTY = "";
}
