/*
 * Compile-time build constants: release type, plugin package, version 1 and name 1.0, an empty
 * extra tag, debug off.
 */
package unnamed;

public final class UpdateConfig {

  public static final String BUILD_TYPE = "release";
  public static final String PLUGIN_PACKAGE = "org.lzh.framework.updatepluginlib";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String EXTRA_TAG = "";
  public static final boolean DEBUG = false;
}
